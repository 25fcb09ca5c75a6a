/*
 * Holds the NGPSocial_AcknowledgeNotificationSuccess object type, built once with no interfaces
 * and read through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSocialAcknowledgeNotificationSuccess {
  companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("NGPSocial_AcknowledgeNotificationSuccess").build()

    val type: ObjectType get() = objectType
  }
}
