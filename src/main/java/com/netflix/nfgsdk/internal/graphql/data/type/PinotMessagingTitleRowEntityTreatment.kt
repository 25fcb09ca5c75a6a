package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingTitleRowEntityTreatment {
  companion object {
    /**
     * Shares its interface list with PinotDoubleWideBoxshotEntityTreatment; fragments on either interface match both.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowEntityTreatment")
        .interfaces(listOf(PinotBaseEntityTreatment.type,
        PinotUnifiedEntityContainer.type)).build()

  }
}
