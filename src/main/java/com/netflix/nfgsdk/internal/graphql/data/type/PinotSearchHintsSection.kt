package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSearchHintsSection {

  companion object {
    /**
     * Schema object PinotSearchHintsSection. Both of its interfaces also appear on
     * PinotListSection.
     */
    val type: ObjectType = ObjectType.Builder("PinotSearchHintsSection").interfaces(listOf(Node.type, PinotEntityCollectionSection.type)).build()
  }
}
