/*
 * Converts a feed edge, and the section node it points to, between JSON and typed objects.
 * EdgeAdapter reads id, cursor and an optional node, passing the node to SectionAdapter.
 * SectionAdapter first reads __typename. If that type is one of the listed section types, it
 * rewinds and reads the section fragment from the same object; for any other type the fragment is
 * left null. Writing mirrors this, adding the fragment fields only when they are present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge as FeedEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment

object FeedEdgeAdapters {
  object EdgeAdapter : Adapter<FeedEdge> {
    private val fieldNames: List<kotlin.String> = listOf("id", "cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedEdge {
      var id: kotlin.String? = null
      var cursor: kotlin.String? = null
      var node: FeedEdge.Node? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object, which SectionAdapter needs because it rewinds the
          // reader; a JSON null node gives null.
          2 -> node = SectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and cursor are required, while node may be null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (cursor == null) {
        missingField(reader, "cursor")
      }
      return FeedEdge(
        id = id,
        cursor = cursor,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FeedEdge
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // The same buffered, nullable wrapper as in fromJson writes a null node as JSON null.
      SectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  object SectionAdapter : Adapter<FeedEdge.Node> {
    private val fieldNames: List<kotlin.String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedEdge.Node {
      var __typename: kotlin.String? = null
      // Only __typename is matched here; the loop stops as soon as selectName returns anything
      // other than 0.
      while (reader.selectName(fieldNames) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A node without __typename fails here with an IllegalStateException before any fragment is
      // read.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      var sectionFragment: SectionFragment? = null
      // The section fragment is only read for the section types it applies to
      if (possibleTypes(
              "AB71816_PinotContainerSection",
              "PinotCarouselSection",
              "PinotGallerySection",
              "PinotListSection",
              "PinotNestedCarouselSection",
              "PinotSingleItemSection",
              "PinotZeroItemsSection"
          ).evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // For example, a __typename of PinotListSection passes the check, so the reader is rewound
        // and the fragment adapter reads the whole node; any unlisted type skips this and leaves
        // the fragment null.
        reader.rewind()
        sectionFragment = SectionAdapters.SectionAdapter.fromJson(reader, customScalarAdapters)
      }
      return FeedEdge.Node(
          __typename = __typename,
          pinotSectionData = sectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FeedEdge.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the fragment is null, only __typename is written.
      value.pinotSectionData?.let { SectionAdapters.SectionAdapter.toJson(writer,
          customScalarAdapters, it) }
    }
  }
}
