package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotDoubleWideBoxshotEntityTreatment {
  companion object {
    /**
     * Same two interfaces as PinotMessagingTitleRowEntityTreatment; only the schema type name differs.
     */
    val type: ObjectType = ObjectType.Builder("PinotDoubleWideBoxshotEntityTreatment")
        .interfaces(listOf(PinotBaseEntityTreatment.type,
        PinotUnifiedEntityContainer.type)).build()

  }
}
