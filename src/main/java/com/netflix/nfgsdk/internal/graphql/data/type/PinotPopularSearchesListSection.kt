package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PinotPopularSearchesListSection {
  companion object {
    val first = CompiledArgumentDefinition.Builder("first").build()

    val after = CompiledArgumentDefinition.Builder("after").build()

    /**
     * This section type declares two interfaces, SectionInterface and PinotEntityCollectionSection, but
     * not the carousel one.
     */
    val type = ObjectType.Builder("PinotPopularSearchesListSection").interfaces(listOf(
    PinotBaseSection.type,
    PinotEntityCollectionSection.type
      )
    ).build()
  }
}
