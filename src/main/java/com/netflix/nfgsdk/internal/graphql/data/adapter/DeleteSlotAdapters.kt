/*
 * Converts the JSON response of the slot-deletion mutation to and from typed objects with Apollo
 * adapters. DataAdapter reads the single nullable root field through ProgressAdapter, which reads
 * __typename first and then rewinds once per matching type condition to parse the conflict,
 * success or validation-error shape from the same object. The conflict shape nests
 * SnapshotAdapter, which also reads __typename and rewinds so the shared snapshot fragment adapter
 * can read the fields it needs. Nested objects are wrapped with obj(true), which buffers them so
 * that these rewinds can return to the object's start.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotMutation.OnSlotConflictError as CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotMutation.OnValidationError as Description
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotMutation.DeleteSlot as Progress
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotMutation.OnDeleteSlotSuccess as Slot
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotMutation.CurrentSnapshot as Snapshot
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentResponseAdapter

/**
 * Adapters for deleteSlot Mutation.
 */
object DeleteSlotAdapters {

    /**
     * Parses a snapshot as its __typename plus the fields of the shared snapshot fragment; the
     * loop collects only __typename, and the fragment reads its own fields after the rewind.
     */
    object SnapshotAdapter : Adapter<Snapshot> {
        private val NAMES = listOf("__typename")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Snapshot {
            var TypeName: String? = null

            while (true) {
                // selectName returns 0 when the next listed field is __typename; any other result
                // means no further listed field was found, which ends the loop.
                val __typename = reader.selectName(NAMES)
                if (__typename == 0) {
                    TypeName = StringAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    break
                }
            }
            // The fragment reads its fields from the same object again
            reader.rewind()
            val fragment = SnapshotFragmentResponseAdapter.SnapshotFragmentAdapter.fromJson(reader, customScalarAdapters)

            // missingField throws, so a snapshot without __typename fails the whole parse instead
            // of producing a partial object.
            return Snapshot(
                typename = TypeName ?: missingField(reader, "__typename"),
                snapshot = fragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Snapshot
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // The fragment is written into the same object with no name of its own, so its fields
            // sit beside __typename, matching how fromJson reads them back from one object.
            SnapshotFragmentResponseAdapter.SnapshotFragmentAdapter.toJson(
                writer,
                customScalarAdapters,
                value.snapshot
            )
        }
    }

    /**
     * Root adapter for the mutation result, holding only the deleteSlot field, which may be null.
     */
    object DataAdapter : Adapter<Data> {
        private val NAMES = listOf("ngpProgress_deleteSlot")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Data {
            var deleteSlot: Progress? = null

            while (true) {
                val ngpProgressDeleteSlot = reader.selectName(NAMES)
                if (ngpProgressDeleteSlot == 0) {
                    // obj(true) buffers the nested object so that ProgressAdapter can rewind it
                    // several times; nullable() turns a JSON null into a null field instead of
                    // calling ProgressAdapter.
                    deleteSlot = ProgressAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                } else {
                    break
                }
            }

            return Data(
                ngpProgress_deleteSlot = deleteSlot
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
            writer.name("ngpProgress_deleteSlot")
            // Writes through the same wrapped adapter as fromJson, so a null result is written as
            // JSON null.
            ProgressAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
        }
    }

    /**
     * Parses the polymorphic deleteSlot result: __typename decides which of the three
     * type-specific fields are filled, and each filled field is parsed from the same object.
     */
    object ProgressAdapter : Adapter<Progress> {
        private val NAMES = listOf("__typename")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Progress {
            var TypeName: String? = null

            while (true) {
                val __typename = reader.selectName(NAMES)
                if (__typename == 0) {
                    TypeName = StringAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    break
                }
            }

            // Unlike the missingField calls elsewhere, a missing __typename throws here directly,
            // because none of the type conditions below can be evaluated without it.
            if (TypeName == null) {
                throw IllegalStateException("__typename was not found")
            }

            return Progress(
                typename = TypeName!!,
                onSlotConflictError =
                if (possibleTypes("NGPProgress_SlotConflictError").evaluate(
                        customScalarAdapters.falseVariables,
                        TypeName,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    // The earlier reads moved the reader past the start of the object, so each
                    // branch rewinds before its adapter reads the fields it needs.
                    reader.rewind()
                    CurrentSnapshotAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                },
                onDeleteSlotSuccess =
                if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(
                        customScalarAdapters.falseVariables,
                        TypeName,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    reader.rewind()
                    SlotAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                },
                onValidationError =
                if (possibleTypes("NGPProgress_ValidationError").evaluate(
                        customScalarAdapters.falseVariables,
                        TypeName,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    reader.rewind()
                    DescriptionAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Progress
        ) {
            writer.name("__typename")
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.typename
            )
            // The non-null branch fields are written flat into the same object after __typename,
            // mirroring the way fromJson reads them from one object.
            if (value.onSlotConflictError != null) {
                CurrentSnapshotAdapter.toJson(writer, customScalarAdapters, value.onSlotConflictError)
            }
            if (value.onDeleteSlotSuccess != null) {
                SlotAdapter.toJson(writer, customScalarAdapters, value.onDeleteSlotSuccess)
            }
            if (value.onValidationError != null) {
                DescriptionAdapter.toJson(writer, customScalarAdapters, value.onValidationError)
            }
        }
    }

    /**
     * Parses the success shape; both ids are required strings.
     */
    object SlotAdapter : Adapter<Slot> {
        private val NAMES = listOf("slotClientId", "lastSnapshotId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            var slotClientId: String? = null
            var lastSnapshotId: String? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> slotClientId =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Either id missing from the object makes missingField throw, so a success result
            // always carries both ids.
            return Slot(
                slotClientId = slotClientId ?: missingField(reader, "slotClientId"),
                lastSnapshotId = lastSnapshotId ?: missingField(reader, "lastSnapshotId")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot) {
            writer.name("slotClientId")
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.slotClientId
            )
            writer.name("lastSnapshotId")
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.lastSnapshotId
            )
        }
    }

    /**
     * Parses the conflict shape: currentSnapshot may be null, but isMultiDevice must be present.
     */
    object CurrentSnapshotAdapter : Adapter<CurrentSnapshot> {
        private val NAMES = listOf("currentSnapshot", "isMultiDevice")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CurrentSnapshot {
            var currentSnapshot: Snapshot? = null
            var isMultiDevice: Boolean? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> currentSnapshot =
                        SnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> isMultiDevice = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CurrentSnapshot(
                currentSnapshot = currentSnapshot,
                isMultiDevice = isMultiDevice ?: missingField(reader, "isMultiDevice")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentSnapshot
        ) {
            writer.name("currentSnapshot")
            SnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
            writer.name("isMultiDevice")
            BooleanAdapter.toJson(
                writer,
                customScalarAdapters,
                value.isMultiDevice
            )
        }
    }

    /**
     * Parses the validation-error shape, whose only field is an optional description.
     */
    object DescriptionAdapter : Adapter<Description> {
        private val NAMES = listOf("description")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Description {
            var description: String? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // An absent description and a JSON null both leave description null, so
                    // neither case fails the parse.
                    0 -> description =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Description(
                description = description
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Description
        ) {
            writer.name("description")
            // A null description is written as JSON null rather than being left out.
            NullableStringAdapter
                .toJson(writer, customScalarAdapters, value.description)
        }
    }
}
