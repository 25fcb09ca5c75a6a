/*
 * Converts the response of the slot-id query between JSON and Kotlin data classes, in both
 * directions. ProgressAdapter handles the top-level object and passes the ngpProgress_slots array
 * to SlotAdapter. SlotAdapter passes each currentSnapshot object to SlotIdAdapter, so reading and
 * writing both walk the tree from the top down. Every field here is required, so a missing one
 * ends the read through missingField instead of producing a partial object.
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
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery.Data as Progress
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery.Slot
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery.CurrentSnapshot as SlotId

object ProgressSlotsResponseAdapter {
    object SlotIdAdapter : Adapter<SlotId> {
        private val RESPONSE_NAMES = listOf("id")

        const val VERSION = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotId {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotId) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotId {
            var id: String? = null
            while (true) {
                // selectName matches the next key against RESPONSE_NAMES by position, so index 0
                // means "id"; any other result, such as reaching the end of the object, leaves the
                // loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A null id means the key never arrived; missingField throws rather than returning,
            // which lets the nullable local become a non-null constructor argument.
            return SlotId(
                id = id ?: missingField(reader, "id")
            )
        }

        /**
         * Only the name/value pair is written here; the surrounding braces come from the obj()
         * wrapper that callers put around this adapter.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotId) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object ProgressAdapter : Adapter<Progress> {
        private val RESPONSE_NAMES = listOf("ngpProgress_slots")

        const val VERSION = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Progress {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Progress) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Progress {
            var slots: List<Slot>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() walks the JSON array and obj() opens and closes each element, so
                    // SlotAdapter.read sees one slot object at a time; an empty array yields an
                    // empty list, which does not count as missing.
                    0 -> slots = SlotAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Progress(
                ngpProgress_slots = slots ?: missingField(reader, "ngpProgress_slots")
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Progress) {
            writer.name("ngpProgress_slots")
            SlotAdapter.obj().list().toJson(writer, customScalarAdapters, value.ngpProgress_slots)
        }
    }

    object SlotAdapter : Adapter<Slot> {
        private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")

        const val VERSION = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * For {"currentSnapshot":{"id":"s1"},"slotClientId":"a"}, index 1 builds the snapshot with
         * id "s1" and index 0 sets slotClientId to "a"; the order of keys does not matter because
         * each one is matched by name.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            var slotClientId: String? = null
            var currentSnapshot: SlotId? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> currentSnapshot = SlotIdAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Arguments are evaluated left to right, so when both keys are absent the exception
            // names slotClientId.
            return Slot(
                slotClientId = slotClientId ?: missingField(reader, "slotClientId"),
                currentSnapshot = currentSnapshot ?: missingField(reader, "currentSnapshot")
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            SlotIdAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }
}
