/*
 * Reads and writes a PinotSectionListPage, imported as Section, together with its nested Sections,
 * Edge and PageInfo types. SectionAdapter reads __typename and the optional sections object, and
 * SectionsAdapter fills that object with the count, the edges list through EdgeAdapter, and
 * pageInfo through PageInfoAdapter. SectionAdapter and EdgeAdapter each rewind after reading their
 * own keys and pass the whole object to another fragment adapter, so each result merges two reads
 * of one object. Required fields that never appear go to missingField, which throws. Each write
 * emits fields without opening its own object and leaves that to the obj() wrappers at the call
 * site.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as Section

/**
 * Adapters for the section fragment and its nested types.
 *
 * These know how to (de)serialize fields using the protocol of the GraphQL `server`, and map that data to the corresponding
 * Kotlin data classes.
 *
 */
object ResolutionIntentAdapters {

    //region Edge

    object EdgeAdapter : Adapter<Section.Edge> {
        const val FIELD_COUNT = 8
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section.Edge {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section.Edge) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Only __typename is kept here; the loop ends as soon as selectName reports no further
         * listed key.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Section.Edge {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // The node fields are read from the same object again.
            reader.rewind()
            // This adapter starts from the rewound object's first key. Because __typename is only
            // checked after this call, a missing type name is reported after the node has already
            // been parsed.
            val node = FeedEdgeAdapters.EdgeAdapter.fromJson(reader, adapters)
            return Section.Edge(
                typename ?: missingField(reader, "__typename"),
                node
            )
        }

        /**
         * Writes __typename and then lets FeedEdgeAdapters.EdgeAdapter add its fields into the
         * same object, giving the flat layout that read() expects.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Section.Edge) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            FeedEdgeAdapters.EdgeAdapter.toJson(writer, adapters, value.pinotSectionEdge)
        }
    }

    //endregion

    //region PageInfo

    object PageInfoAdapter : Adapter<Section.PageInfo> {
        const val FIELD_COUNT = 8
        private val RESPONSE_NAMES: List<String> = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section.PageInfo {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section.PageInfo) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Cursors may be absent or null and then stay null, but both flags must appear. For
         * example, {"startCursor":null,"hasNextPage":true} fails on hasPreviousPage.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Section.PageInfo {
            var startCursor: String? = null
            var endCursor: String? = null
            var hasNextPage: Boolean? = null
            var hasPreviousPage: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> startCursor = NullableStringAdapter.fromJson(reader, adapters)
                    1 -> endCursor = NullableStringAdapter.fromJson(reader, adapters)
                    2 -> hasNextPage = BooleanAdapter.fromJson(reader, adapters)
                    3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return Section.PageInfo(
                startCursor,
                endCursor,
                hasNextPage ?: missingField(reader, "hasNextPage"),
                hasPreviousPage ?: missingField(reader, "hasPreviousPage")
            )
        }

        /**
         * All four keys are always written, with null for absent cursors, so the output carries
         * every name that read() looks for.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Section.PageInfo) {
            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, adapters, value.startCursor)

            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, adapters, value.endCursor)

            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, adapters, value.hasNextPage)

            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, adapters, value.hasPreviousPage)
        }
    }

    //endregion

    //region Section

    object SectionAdapter : Adapter<Section> {
        const val FIELD_COUNT = 8
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "sections")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * sections stays null whether the key is missing or its value is JSON null, because
         * obj().nullable() accepts either a nested object or null. Only __typename is required.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Section {
            var typename: String? = null
            var sections: Section.Sections? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    1 -> sections = SectionsAdapter.obj().nullable()
                        .fromJson(reader, adapters)
                    else -> break
                }
            }

            // The section details are read from the same object again.
            reader.rewind()
            // The summary adapter receives the object from its first key, so it can read keys that
            // the loop above already consumed.
            val details = PinotSectionListPageSummaryAdapters.PinotSectionListPageSummaryAdapter.fromJson(reader, adapters)
            return Section(
                typename ?: missingField(reader, "__typename"),
                sections,
                details
            )
        }

        /**
         * Output order is __typename, then sections (or null), then the summary adapter's fields,
         * all in one object.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Section) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)

            writer.name("sections")
            SectionsAdapter.obj().nullable().toJson(writer, adapters, value.sections)

            PinotSectionListPageSummaryAdapters.PinotSectionListPageSummaryAdapter.toJson(writer, adapters, value.pinotSectionListPageSummary)
        }
    }

    //endregion

    //region Sections

    object SectionsAdapter : Adapter<Section.Sections> {
        const val FIELD_COUNT = 8
        private val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section.Sections {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section.Sections) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * totalCount and pageInfo are required, while edges may be missing or null. For example,
         * {"totalCount":2,"edges":null,"pageInfo":{…}} yields 2, a null list and the parsed page
         * info.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Section.Sections {
            var totalCount: Int? = null
            var edges: List<Section.Edge>? = null
            var pageInfo: Section.PageInfo? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalCount = IntAdapter.fromJson(reader, adapters)
                    // obj(true) buffers each edge object so that EdgeAdapter.read can rewind
                    // inside it. An edges value of JSON null gives a null list, not an empty one.
                    1 -> edges = EdgeAdapter.obj(true).list().nullable().fromJson(reader, adapters)
                    // No nullable() wrapper is used, which matches the non-null pageInfo field in
                    // Sections.
                    2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, adapters)
                    else -> break
                }
            }

            return Section.Sections(
                totalCount ?: missingField(reader, "totalCount"),
                edges,
                pageInfo ?: missingField(reader, "pageInfo")
            )
        }

        /**
         * Writes the same three keys in the order read() handles them, and reuses the buffered
         * edge wrapper so each element goes through EdgeAdapter.write.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Section.Sections) {
            writer.name("totalCount")
            IntAdapter.toJson(writer, adapters, value.totalCount)

            writer.name("edges")
            EdgeAdapter.obj(true).list().nullable()
                .toJson(writer, adapters, value.edges)

            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(writer, adapters, value.pageInfo)
        }
    }

    //endregion
}
