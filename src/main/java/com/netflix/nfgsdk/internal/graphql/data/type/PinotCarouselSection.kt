package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PinotCarouselSection {
  companion object {
    /**
     * These hold only the argument name. It must match the schema's argument name exactly.
     */
    val sectionVersion = CompiledArgumentDefinition.Builder("sectionVersion").build()

    val first = CompiledArgumentDefinition.Builder("first").build()

    val after = CompiledArgumentDefinition.Builder("after").build()

    /**
     * The type declares all three interfaces. Removing one drops that interface from this type's
     * definition.
     */
    val type = ObjectType.Builder("PinotCarouselSection").interfaces(listOf(
    PinotBaseSection.type,
    PinotButtonContainer.type,
    PinotEntityCollectionSection.type
      )
    ).build()
  }
}
