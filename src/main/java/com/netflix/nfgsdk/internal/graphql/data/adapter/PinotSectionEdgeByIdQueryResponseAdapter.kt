/*
 * Converts the JSON response of a query for one section edge by id into PinotSectionEdgeByIdQuery
 * models and back. Data reads the single root field and hands its object, buffered, to
 * PinotSectionEdgeById. That adapter takes __typename and then rewinds so that
 * FeedEdgeAdapters.EdgeAdapter can parse the same object as the edge fragment. Writing mirrors
 * this: __typename first, then the fragment's fields inside the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PinotSectionEdgeByIdQueryResponseAdapter {
    object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.Data> {
        private val selectNames: List<String> = listOf("pinotSectionEdgeById")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.Data,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.Data {
            var pinotSectionEdgeById:
            com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.PinotSectionEdgeById? = null
            while (true) {
                when (reader.selectName(selectNames)) {
                    // obj(true) buffers the edge object so that the rewind in
                    // PinotSectionEdgeById.read can return to its first key; a JSON null or an
                    // absent key leaves pinotSectionEdgeById null.
                    0 -> pinotSectionEdgeById = PinotSectionEdgeById.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.Data(
                pinotSectionEdgeById
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.Data,
        ) {
            // The key is written even when the value is null, as JSON null.
            writer.name("pinotSectionEdgeById")
            PinotSectionEdgeById.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionEdgeById)
        }
    }

    object PinotSectionEdgeById : Adapter<com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.PinotSectionEdgeById> {
        private val selectNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.PinotSectionEdgeById {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.PinotSectionEdgeById,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Unlike the home page adapter, there is no type check here, so the edge fragment is read
         * for every object, whatever its __typename.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.PinotSectionEdgeById {
            var __typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(selectNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            val sectionEdgeFragment =
                    com.netflix.nfgsdk.internal.graphql.data.fragment.FeedEdgeAdapters.EdgeAdapter.fromJson(reader, customScalarAdapters)
            // This check runs only after the fragment read, so any error EdgeAdapter raises on the
            // same object surfaces before missingField would throw.
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.PinotSectionEdgeById(
                __typename,
                sectionEdgeFragment
                )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery.PinotSectionEdgeById,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into this object after __typename, without a key
            // of their own, which is what lets read recover them from the same object after its
            // rewind.
            com.netflix.nfgsdk.internal.graphql.data.fragment.FeedEdgeAdapters.EdgeAdapter.toJson(writer,
                    customScalarAdapters, value.pinotSectionEdge)
        }
    }
}
