/*
 * Describes schema object NGPSocial_AcknowledgeNotificationError as implementing
 * NGPSocial_ErrorOutcome, so selections written against that error interface also match this type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSocialAcknowledgeNotificationError {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGPSocial_AcknowledgeNotificationError")
        .interfaces(
        listOf(NGPSocial_ErrorOutcome.type)
      )
        .build()

    val type: ObjectType get() = typeValue
  }
}
