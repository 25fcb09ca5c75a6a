/*
 * Describes the GraphQL mutation that saves one progress slot: a slot name, an optional snapshot
 * id, base64 data and an optional CRC go in, and a typed result comes back. Apollo calls
 * document(), serializeVariables, which hands writing to SnapshotInputAdapter, and adapter() with
 * rootField() to turn the reply into Data. The reply field is an abstract type and the query asks
 * for different fields under each of three concrete types, so NgpProgressSaveSlot carries one
 * nullable property per inline fragment and callers check which is set. A conflict returns the
 * full snapshot fragment, including downloadable data, while a success returns only the lite
 * fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.SnapshotInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite
import com.netflix.nfgsdk.internal.graphql.data.selections.SaveSlotSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * These are the query variables: slotName becomes the slot's client id and is required, snapShotId
 * and crc may be null, and base64Data is required.
 */
class SaveSlotMutation(
    val slotName: String,
    val snapShotId: String?,
    val base64Data: String,
    val crc: String?,
) : Mutation<SaveSlotMutation.Data> {
    /**
     * Fixed operation identifier, the same for every instance.
     */
    override fun id(): String = "4f9ef9f5-ac09-4b19-8f7d-0ae87abca7fc"

    override fun document(): String = queryText()

    /**
     * Matches the operation name declared in queryText().
     */
    override fun name(): String = "NgpProgressSaveSlot"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The whole mutation is passed so the adapter can read all four properties from it.
        SnapshotInputAdapter.writeSnapshot(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = SaveSlotAdapters.SaveSlotDataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type)
            .selections(SaveSlotSelections.selections)
            .build()

    /**
     * Equality covers all four variables, including the full base64Data string, so two saves of
     * the same slot with different data never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveSlotMutation) return false
        if (slotName != other.slotName) return false
        if (snapShotId != other.snapShotId) return false
        if (base64Data != other.base64Data) return false
        if (crc != other.crc) return false
        return true
    }

    /**
     * Null snapShotId or crc adds 0 at its step, so instances lacking them still hash consistently
     * with equals.
     */
    override fun hashCode(): Int  {
        var result = slotName.hashCode()
        result = 31 * result + (snapShotId?.hashCode() ?: 0)
        result = 31 * result + base64Data.hashCode()
        result = 31 * result + (crc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId," +
            " base64Data=$base64Data, crc=$crc)"

    /**
     * Holds the full snapshot fragment returned under a conflict, with __typename kept alongside
     * it.
     */
    class CurrentSnapshot(
        val __typename: String,
        val snapshot: Snapshot,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentSnapshot) return false
            if (__typename != other.__typename) return false
            if (snapshot != other.snapshot) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + snapshot.hashCode()
            return result
        }

        override fun toString(): String =
            "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
    }

    /**
     * Same shape as CurrentSnapshot but with the lite fragment, used under a successful save where
     * only id and createTimestamp are requested.
     */
    class CurrentSnapshotLite(
        val __typename: String,
        val snapshotLite: SnapshotLite,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentSnapshotLite) return false
            if (__typename != other.__typename) return false
            if (snapshotLite != other.snapshotLite) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + snapshotLite.hashCode()
            return result
        }

        override fun toString(): String =
            "CurrentSnapshot1(__typename=$__typename, snapshotLite=$snapshotLite)"
    }

    /**
     * ngpProgress_saveSlot is nullable; a null value equals only another Data with null and hashes
     * to 0.
     */
    class Data(
        val ngpProgress_saveSlot: NgpProgressSaveSlot?,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpProgress_saveSlot != other.ngpProgress_saveSlot) return false
            return true
        }

        override fun hashCode(): Int = ngpProgress_saveSlot?.hashCode() ?: 0

        override fun toString(): String = "Data(ngpProgress_saveSlot=$ngpProgress_saveSlot)"
    }

    /**
     * __typename names the concrete result type; each onNGPProgress property matches one inline
     * fragment, and the query selects each fragment's fields only under its own type name.
     */
    class NgpProgressSaveSlot(
        val __typename: String,
        val onNGPProgress_SlotConflictError: OnNGPProgressSlotConflictError?,
        val onNGPProgress_SaveSlotSuccess: OnNGPProgressSaveSlotSuccess?,
        val onNGPProgress_ValidationError: OnNGPProgressValidationError?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpProgressSaveSlot) return false
            if (__typename != other.__typename) return false
            // The condition is split over two lines, but the return false still belongs to the if.
            if (onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError)
                return false
            if (onNGPProgress_SaveSlotSuccess != other.onNGPProgress_SaveSlotSuccess) return false
            if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
            result = 31 * result + (onNGPProgress_SaveSlotSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "NgpProgress_saveSlot(__typename=$__typename," +
                " onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError," +
                " onNGPProgress_SaveSlotSuccess=$onNGPProgress_SaveSlotSuccess," +
                " onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
    }

    /**
     * Success branch; slot is non-null here and holds the client id and a lite snapshot.
     */
    class OnNGPProgressSaveSlotSuccess(
        val slot: Slot,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgressSaveSlotSuccess) return false
            if (slot != other.slot) return false
            return true
        }

        override fun hashCode(): Int = slot.hashCode()

        override fun toString(): String = "OnNGPProgress_SaveSlotSuccess(slot=$slot)"
    }

    /**
     * Conflict branch: currentSnapshot may be null, while isMultiDevice is a non-null Boolean.
     */
    class OnNGPProgressSlotConflictError(
        val currentSnapshot: CurrentSnapshot?,
        val isMultiDevice: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgressSlotConflictError) return false
            if (currentSnapshot != other.currentSnapshot) return false
            if (isMultiDevice != other.isMultiDevice) return false
            return true
        }

        /**
         * With currentSnapshot null and isMultiDevice true, the result is 31*0 plus the JVM hash
         * of true, 1231, giving 1231.
         */
        override fun hashCode(): Int {
            var result = currentSnapshot?.hashCode() ?: 0
            result = 31 * result + isMultiDevice.hashCode()
            return result
        }

        override fun toString(): String =
            "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot," +
                " isMultiDevice=$isMultiDevice)"
    }

    /**
     * Validation branch; description may be null, and then the hash is 0.
     */
    class OnNGPProgressValidationError(
        val description: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgressValidationError) return false
            if (description != other.description) return false
            return true
        }

        override fun hashCode(): Int = description?.hashCode() ?: 0

        override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
    }

    /**
     * Both slotClientId and the lite current snapshot are non-null, so equality and hashing need
     * no null handling.
     */
    class Slot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshotLite,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Slot) return false
            if (slotClientId != other.slotClientId) return false
            if (currentSnapshot != other.currentSnapshot) return false
            return true
        }

        override fun hashCode(): Int {
            var result = slotClientId.hashCode()
            result = 31 * result + currentSnapshot.hashCode()
            return result
        }

        override fun toString(): String =
            "Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
    }

    companion object {
        /**
         * The input object maps slotName to slotClientId, snapShotId to currentSnapshotId and crc
         * to crc32, and nests base64Data under data; both fragments are defined at the end of the
         * same string so the document stands on its own.
         */
        fun queryText(): String =
            "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data:" +
                " String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId:" +
                " \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data:" +
                " \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError {" +
                " currentSnapshot { __typename ...snapshot } isMultiDevice } ... on" +
                " NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot {" +
                " __typename ...snapshotLite } } } ... on NGPProgress_ValidationError {" +
                " description } } }  fragment snapshot on NGPProgress_Snapshot { id" +
                " createTimestamp directDownload { base64Data } }  fragment snapshotLite on" +
                " NGPProgress_Snapshot { id createTimestamp }"
    }
}
