/*
 * Describes schema object CREX_PinotConversationalCardEntityTreatment as implementing both
 * PinotBaseEntityTreatment and PinotUnifiedEntityContainer, so selections made on either interface
 * can apply to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CREXPinotConversationalCardEntityTreatment {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("CREX_PinotConversationalCardEntityTreatment")
        .interfaces(
        listOf(PinotBaseEntityTreatment.type,
            PinotUnifiedEntityContainer.type)
      )
        .build()

    val type: ObjectType get() = typeValue
  }
}
