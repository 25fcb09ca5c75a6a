/*
 * Converts the BlockFields fragment between JSON and Kotlin objects. BlockAdapter handles the
 * outer object and its block key, and hands the nested object to MetricAdapter through obj(),
 * which opens and closes that inner JSON object around the call. Neither read method opens its own
 * object, so the caller must already be positioned inside one. Reading requires block and status,
 * while createdAt may be missing or null. Writing emits the keys in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BlockStatusAdapter

// JSON adapters for the BlockFields fragment
object BlockFragmentResponseAdapter {
    object BlockAdapter : Adapter<BlockFields> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: BlockFields) = write(writer, adapters, value)

        /**
         * Keys passed to selectName, which returns a key's index in this list. The when cases
         * below depend on this order, so 0 means block.
         */
        private val names: List<String> = listOf("block")

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): BlockFields {
            var metric: BlockFields.Block? = null

            // Reads keys until selectName returns a value other than 0, which breaks the loop. If
            // block appears twice, the later value overwrites the earlier one.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> metric = MetricAdapter.obj().fromJson(reader, adapters)
                    else -> break
                }
            }

            // missingField throws, so a response without block never produces a BlockFields.
            if (metric == null) {
                missingField(reader, "block")
            }

            return BlockFields(
                block = metric
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: BlockFields) {
            writer.name("block")
            MetricAdapter.obj().toJson(writer, adapters, value.block)
        }
    }

    object MetricAdapter : Adapter<BlockFields.Block> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: BlockFields.Block) = write(writer, adapters, value)

        private val names: List<String> = listOf("status", "createdAt")

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): BlockFields.Block {
            var status: BlockStatus? = null
            // createdAt is read as an untyped value and has no required check, so it stays null
            // when the key is absent.
            var createdAt: Any? = null

            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> status = BlockStatusAdapter.fromJson(reader, adapters)
                    1 -> createdAt = NullableAnyAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            if (status == null) {
                missingField(reader, "status")
            }

            return BlockFields.Block(
                status = status,
                createdAt = createdAt
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: BlockFields.Block) {
            // The keys are written in this order whatever order they were read in. The enclosing
            // braces come from the obj() wrapper in BlockAdapter.write.
            writer.name("status")
            BlockStatusAdapter.toJson(writer, adapters, value.status)
            writer.name("createdAt")
            NullableAnyAdapter.toJson(writer, adapters, value.createdAt)
        }
    }
}
