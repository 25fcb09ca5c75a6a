package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeSection {
  companion object {
    /**
     * Implements two interfaces, the first also implemented by PinotDefaultGamesSdkHomePage and PinotCreatorHomeEntityTreatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSection").interfaces(listOf(
        Node.type,
        PinotEntityCollectionSection.type)).build()

  }
}
