package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PinotListSection {

  companion object {
    /**
     * Only the argument name is set; the builder is given nothing else.
     */
    val sectionVersion: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
        "sectionVersion").build()

    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    /**
     * Schema object PinotListSection, declared with three interfaces in the order listed.
     */
    val type: ObjectType = ObjectType.Builder("PinotListSection").interfaces(listOf(
        Node.type,
        PinotBaseSection.type,
        PinotEntityCollectionSection.type)).build()
  }
}
