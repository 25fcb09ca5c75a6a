/*
 * Converts the submit-stats-batch mutation response between JSON and Kotlin objects.
 * StatValuesAdapter reads the "ngpStat_submitStatValuesAsInts" array from the data object. It
 * hands each element, buffered by obj(true), to TypenameDispatcherAdapter. That adapter reads
 * "__typename", rewinds the element and reads it again through StatOutcomeAdapter to fill
 * statOutcome. Writing follows the same path, placing "__typename" and the stat outcome fields in
 * one object per array entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcomeImpl_ResponseAdapter

/**
 * Response adapters for [SubmitStatValuesMutation].
 */
object SubmitStatValuesMutationAdapter {
    object StatValuesAdapter : Adapter<SubmitStatsBatchMutation.Data> {
        private val fieldNames = listOf("ngpStat_submitStatValuesAsInts")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatsBatchMutation.Data {
            var statValues: List<SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt>? = null

            // selectName skips any key other than the one in fieldNames and returns -1 at the end
            // of the object, which ends the loop.
            while (true) {
                @Suppress("NAME_SHADOWING")
                when (reader.selectName(fieldNames)) {
                    // obj(true) buffers each element so the rewind in TypenameDispatcherAdapter
                    // works; list() yields one result per array entry, in array order.
                    0 -> statValues = TypenameDispatcherAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent key makes missingField throw, while an empty array gives an empty list.
            return SubmitStatsBatchMutation.Data(ngpStat_submitStatValuesAsInts = statValues ?: missingField(reader, "ngpStat_submitStatValuesAsInts"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitStatsBatchMutation.Data) {
            writer.name("ngpStat_submitStatValuesAsInts")
            TypenameDispatcherAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpStat_submitStatValuesAsInts)
        }
    }

    object TypenameDispatcherAdapter : Adapter<SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt {
            var __typename_: String? = null

            while (true) {
                @Suppress("NAME_SHADOWING")
                when (reader.selectName(fieldNames)) {
                    // Only "__typename" is read on this pass; the stat outcome fields are skipped
                    // here and read after the rewind.
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Read the same object again for the fragment fields.
            reader.rewind()

            // After the rewind, the fragment adapter reads the element again from its first key,
            // so the JSON key order matters to neither pass.
            val dispatcher = StatOutcomeImpl_ResponseAdapter.StatOutcomeAdapter.fromJson(reader, customScalarAdapters)

            // An element without "__typename" makes missingField throw, even if the fragment
            // fields were read.
            return SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt(
                __typename = __typename_ ?: missingField(reader, "__typename"),
                statOutcome = dispatcher
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The stat outcome fields are written into the same element object, after
            // "__typename", matching the single object that fromJson read.
            StatOutcomeImpl_ResponseAdapter.StatOutcomeAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
        }
    }
}
