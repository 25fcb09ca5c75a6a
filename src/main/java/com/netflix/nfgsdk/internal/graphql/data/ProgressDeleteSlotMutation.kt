/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that deletes a progress save slot,
 * optionally naming the snapshot the client believes is current. The runtime takes the id,
 * document text and name from this object, calls serializeVariables to write slotName and
 * snapShotId, and parses the reply through adapter() into Data. Data holds one nullable
 * DeleteSlot, whose typename says which branch the server returned: a slot conflict carrying the
 * server's current snapshot, a successful deletion, or a validation error. The nested classes are
 * value holders with field-by-field equals and hashCode.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.DeleteSlotSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.SlotSnapshotVariablesAdapter as DeleteSlotVariablesWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.DeleteSlotAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import java.io.IOException

/**
 * GraphQL document:
 *
 * fragment snapshot on NGPProgress_Snapshot {
 *  id
 *  createTimestamp
 *  directDownload {
 *      base64Data
 *  }
 * }
 *
 * mutation NgpProgressDeleteSlot($slotName: ID!, $snapShotId: ID) {
 * ngpProgress_deleteSlot(
 * data: {slotClientId: $slotName, currentSnapshotId: $snapShotId}
 * ) {
 * __typename
 * ... on NGPProgress_SlotConflictError {
 * currentSnapshot {
 * __typename
 * ...snapshot
 * }
 * isMultiDevice
 * }
 * ... on NGPProgress_DeleteSlotSuccess {
 * slotClientId
 * lastSnapshotId
 * }
 * ... on NGPProgress_ValidationError {
 * description
 * }
 * }
 * }
 */
class ProgressDeleteSlotMutation(
	val slotName: String,
	val snapShotId: String?
): Mutation<ProgressDeleteSlotMutation.Data> {

	/**
	 * Constant identifier, the same for every instance whatever its variable values.
	 */
	override fun id() = "cc0c1872-0997-4b1f-896d-91727b62ea03"

	override fun document() = document

	override fun name() = "NgpProgressDeleteSlot"

	@Throws(IOException::class)
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		// The imported writer receives the whole mutation and reads slotName and snapShotId from
		// it.
		DeleteSlotVariablesWriter.write(writer, this, customScalarAdapters)
	}

	override fun adapter(): Adapter<Data> = DeleteSlotAdapters.DataAdapter.obj()

	/**
	 * Compiled description of the reply rooted at the mutation type; its selections have to list
	 * the same fields as document, since both describe one reply.
	 */
	override fun rootField() = CompiledField.Builder(
	name = "data",
	type = MutationType.type
	)
	.selections(DeleteSlotSelections.selections())
	.build()

	/**
	 * Equal when both variables match; a null snapShotId on both sides compares equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProgressDeleteSlotMutation) return false

		if (slotName != other.slotName) return false
		if (snapShotId != other.snapShotId) return false

		return true
	}

	override fun hashCode(): Int {
		// Kotlin's hashCode on a nullable value gives 0 for null, so slotName "a" (hash 97) with
		// no snapshot gives 97 * 31 + 0 = 3007.
		return (slotName.hashCode() * 31 + snapShotId.hashCode())
	}

	override fun toString() = "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

	/**
	 * The root field is nullable, so a reply without ngpProgress_deleteSlot still yields a Data,
	 * and its hashCode is 0.
	 */
	class Data(
		val ngpProgress_deleteSlot: DeleteSlot?
	): Mutation.Data {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false

			if (ngpProgress_deleteSlot != other.ngpProgress_deleteSlot) return false

			return true
		}

		override fun hashCode(): Int {
			return ngpProgress_deleteSlot?.hashCode() ?: 0
		}

		override fun toString(): String = "Data(ngpProgress_deleteSlot=$ngpProgress_deleteSlot)"
	}

	/**
	 * typename names the concrete server type, and each on-field holds the fields of the matching
	 * "... on" branch; the on-fields are nullable so that branches that don't apply can be left
	 * empty.
	 */
	class DeleteSlot(
		val typename: String,

		val onSlotConflictError: OnSlotConflictError?,

		val onDeleteSlotSuccess: OnDeleteSlotSuccess?,

		val onValidationError: OnValidationError?
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is DeleteSlot) return false

			if (typename != other.typename) return false
			if (onSlotConflictError != other.onSlotConflictError) return false
			if (onDeleteSlotSuccess != other.onDeleteSlotSuccess) return false
			if (onValidationError != other.onValidationError) return false

			return true
		}

		override fun hashCode(): Int {
			// Each absent branch adds 0, so a reply with only typename hash t set hashes to t * 31
			// * 31 * 31 = t * 29791.
			var result = typename.hashCode()
			result = result * 31 + (onSlotConflictError?.hashCode() ?: 0)
			result = result * 31 + (onDeleteSlotSuccess?.hashCode() ?: 0)
			result = result * 31 + (onValidationError?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String = "NgpProgress_deleteSlot(__typename=$typename" +
				", onNGPProgress_SlotConflictError=$onSlotConflictError" +
				", onNGPProgress_DeleteSlotSuccess=$onDeleteSlotSuccess" +
				", onNGPProgress_ValidationError=$onValidationError)"
	}

	/**
	 * currentSnapshot may be null, while isMultiDevice is declared non-null.
	 */
	class OnSlotConflictError(
		val currentSnapshot: CurrentSnapshot?,

		val isMultiDevice: Boolean
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is OnSlotConflictError) return false

			if (currentSnapshot != other.currentSnapshot) return false

			return isMultiDevice == other.isMultiDevice
		}

		override fun hashCode(): Int {
			// On the JVM a Boolean hashes to 1231 for true and 1237 for false, so no snapshot with
			// isMultiDevice true gives 0 * 31 + 1231 = 1231.
			return (currentSnapshot?.hashCode() ?: 0) * 31 + isMultiDevice.hashCode()
		}

		override fun toString(): String =
			"OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot, isMultiDevice=$isMultiDevice)"
	}

	class CurrentSnapshot(
		val typename: String,

		val snapshot: Snapshot
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is CurrentSnapshot) return false

			if (typename != other.typename) return false
			if (snapshot != other.snapshot) return false

			return true
		}

		override fun hashCode(): Int {
			return typename.hashCode() * 31 + snapshot.hashCode()
		}

		override fun toString(): String = "CurrentSnapshot(__typename=$typename, snapshot=$snapshot)"
	}

	class OnDeleteSlotSuccess(
		val slotClientId: String,

		val lastSnapshotId: String
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is OnDeleteSlotSuccess) return false

			if (slotClientId != other.slotClientId) return false
			if (lastSnapshotId != other.lastSnapshotId) return false

			return true
		}

		override fun hashCode(): Int {
			return slotClientId.hashCode() * 31 + lastSnapshotId.hashCode()
		}

		override fun toString(): String =
			"OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
	}

	class OnValidationError(
		val description: String?
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is OnValidationError) return false

			if (description != other.description) return false

			return true
		}

		override fun hashCode(): Int {
			return description?.hashCode() ?: 0
		}

		override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
	}

	companion object {

		/**
		 * The value is rebuilt on every access. ${'$'} yields a literal dollar sign, so $slotName
		 * and $snapShotId stay GraphQL variables rather than Kotlin templates. The snapshot
		 * fragment follows the operation because the ...snapshot spread needs its definition in
		 * the same document.
		 */
		val document: String
			get() = "mutation NgpProgressDeleteSlot(${'$'}slotName: ID!, ${'$'}snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: ${'$'}slotName currentSnapshotId: ${'$'}snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } isMultiDevice } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
		}
	}
