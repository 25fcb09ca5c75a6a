/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that rejects a friendship invitation,
 * with one input object as its only variable. The runtime takes the id, document and name from
 * this object, writes input through serializeVariables and parses the reply with adapter() into
 * Data. Data holds a non-null RejectInvitation, whose typename tells which of three branches came
 * back: success with a sender id, invitation not found, or a rejection error. Each branch has its
 * own holder class. All result classes compare and hash field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.RejectInvitationMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.DataAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.RejectInvitationVariablesWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput as RejectInvitationInput
import java.io.IOException

/**
 * GraphQL document:
 *
 * mutation NgpFriendshipRejectInvitation($input: NGPFriendship_RejectInvitationInput!) {
 * ngpFriendship_rejectInvitation(input: $input) {
 * __typename
 * ... on NGPFriendship_RejectInvitationSuccess {
 * senderId
 * }
 * ... on NGPFriendship_InvitationNotFoundError {
 * description
 * }
 * ... on NGPFriendship_RejectInvitationError {
 * description
 * }
 * }
 * }
 */
class RejectInvitationMutation(
	val input: RejectInvitationInput
): Mutation<RejectInvitationMutation.Data> {

	override fun id() = "a86a4fd4-1bf0-4e16-8bcf-a5628cf6f410"

	override fun document() = document

	override fun name() = "NgpFriendshipRejectInvitation"

	@Throws(IOException::class)
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		// The imported writer receives the whole mutation and reads input from it.
		RejectInvitationVariablesWriter.write(writer, this, customScalarAdapters)
	}

	/**
	 * obj() wraps the data adapter so that the reply is read as a JSON object.
	 */
	override fun adapter(): Adapter<Data> = DataAdapters.RejectInvitationDataAdapter.obj()

	/**
	 * Compiled root of the reply; its selections have to list the same fields as document so that
	 * parsing matches the text that is sent.
	 */
	override fun rootField() = CompiledField.Builder(
	name = "data",
	type = MutationType.type
	)
	.selections(RejectInvitationMutationSelections.rejectInvitation())
	.build()

	/**
	 * Equality and hashing rest on input alone, so mutations built from equal input objects
	 * compare equal and hash alike.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RejectInvitationMutation) return false

		if (input != other.input) return false

		return true
	}

	override fun hashCode(): Int {
		return input.hashCode()
	}

	override fun toString(): String = "NgpFriendshipRejectInvitationMutation(input=$input)"

	/**
	 * The root field is non-null here, so hashCode calls it directly, without a null fallback.
	 */
	class Data(
		val ngpFriendship_rejectInvitation: RejectInvitation
	): Mutation.Data {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false

			if (ngpFriendship_rejectInvitation != other.ngpFriendship_rejectInvitation) return false

			return true
		}

		override fun hashCode(): Int {
			return ngpFriendship_rejectInvitation.hashCode()
		}

		override fun toString(): String = "Data(ngpFriendship_rejectInvitation=$ngpFriendship_rejectInvitation)"
	}

	/**
	 * The two error branches carry the same description field and differ only by class and
	 * typename. Check which branch field is set, not the description, to tell them apart.
	 */
	class RejectInvitation(
		val typename: String,

		val onSuccess: OnRejectInvitationSuccess?,

		val onNotFound: OnInvitationNotFoundError?,

		val onError: OnRejectInvitationError?
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is RejectInvitation) return false

			if (typename != other.typename) return false
			if (onSuccess != other.onSuccess) return false
			if (onNotFound != other.onNotFound) return false
			if (onError != other.onError) return false

			return true
		}

		override fun hashCode(): Int {
			// Absent branches add 0; with typename hash t and only onSuccess set, hashing to s,
			// the result is ((t * 31 + s) * 31 + 0) * 31 + 0.
			var result = typename.hashCode()
			result = result * 31 + (onSuccess?.hashCode() ?: 0)
			result = result * 31 + (onNotFound?.hashCode() ?: 0)
			result = result * 31 + (onError?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String = "NgpFriendship_rejectInvitation(__typename=$typename" +
				", onNGPFriendship_RejectInvitationSuccess=$onSuccess" +
				", onNGPFriendship_InvitationNotFoundError=$onNotFound" +
				", onNGPFriendship_RejectInvitationError=$onError)"
	}

	/**
	 * senderId is nullable, so a success reply need not name the sender.
	 */
	class OnRejectInvitationSuccess(
		val senderId: String?
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is OnRejectInvitationSuccess) return false

			if (senderId != other.senderId) return false

			return true
		}

		override fun hashCode(): Int {
			return senderId?.hashCode() ?: 0
		}

		override fun toString(): String = "OnNGPFriendship_RejectInvitationSuccess(senderId=$senderId)"
	}

	class OnInvitationNotFoundError(
		val description: String?
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is OnInvitationNotFoundError) return false

			if (description != other.description) return false

			return true
		}

		override fun hashCode(): Int {
			return description?.hashCode() ?: 0
		}

		override fun toString(): String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"
	}

	class OnRejectInvitationError(
		val description: String?
	) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is OnRejectInvitationError) return false

			if (description != other.description) return false

			return true
		}

		override fun hashCode(): Int {
			return description?.hashCode() ?: 0
		}

		override fun toString(): String = "OnNGPFriendship_RejectInvitationError(description=$description)"
	}

	companion object {

		/**
		 * Joined on each access into one line of text. ${'$'} keeps $input a GraphQL variable
		 * rather than a Kotlin template, and no fragment definitions are added because no fragment
		 * is spread.
		 */
		val document: String
			get() = (
				"mutation NgpFriendshipRejectInvitation(${'$'}input: NGPFriendship_RejectInvitationInput!)" +
						" {" +
						" ngpFriendship_rejectInvitation(input: ${'$'}input)" +
						" { __typename ... on NGPFriendship_RejectInvitationSuccess { senderId } ... on NGPFriendship_InvitationNotFoundError" +
						" { description } ... on NGPFriendship_RejectInvitationError { description } } }")
	}
}
