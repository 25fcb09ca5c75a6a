package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeEntityTreatment {
  companion object {
    /**
     * Implements three interfaces: the one shared with PinotDefaultGamesSdkHomePage, plus the pair PinotDoubleWideBoxshotEntityTreatment uses.
     */
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeEntityTreatment").interfaces(listOf(
        Node.type,
        PinotBaseEntityTreatment.type,
        PinotUnifiedEntityContainer.type)).build()

  }
}
