package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PinotGallerySection {
  companion object {
    /**
     * Argument names must match the schema exactly, since compiled field selections refer to them.
     */
    val sectionVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion").build()

    val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    /**
     * Object type with three interfaces; it is also a member of PinotSection' union.
     */
    val type: ObjectType = ObjectType.Builder("PinotGallerySection").interfaces(listOf(
        Node.type, PinotBaseSection.type,
        PinotEntityCollectionSection.type)).build()
  }
}
