/*
 * Describes one GraphQL mutation that accepts a friendship invitation, built on the Apollo Kotlin
 * client API. Apollo reads the operation text from document(). It writes the single input value
 * through serializeVariables and parses the server reply into Data with the adapter from
 * adapter(). Data wraps one result object whose __typename names the concrete type the server
 * returned, with one nullable field per inline fragment of the document: a success shape with
 * senderId and four error shapes with description. All classes hold only vals and compare by
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipAcceptInvitationMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipAcceptInvitationMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationInput as NGPFriendship_AcceptInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.selections.AcceptInvitationMutationSelections

/**
 * The mutation's identity is its input alone: equals, hashCode and toString all derive from it, so
 * two instances built from equal inputs are interchangeable, for example as map keys.
 */
class NgpFriendshipAcceptInvitationMutation(
  val input: NGPFriendship_AcceptInvitationInput,
) : Mutation<NgpFriendshipAcceptInvitationMutation.Data> {
  /**
   * Constant operation identifier handed to Apollo next to the document text; it does not vary
   * with input.
   */
  override fun id(): String = "8f996549-3032-4f2f-b8c3-37a8163317e8"

  /**
   * Returns the same string the companion's documentText exposes, so code without an instance can
   * still read the operation text.
   */
  override fun document(): String = documentText()

  override fun name(): String = "NgpFriendshipAcceptInvitation"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Delegates to the variables adapter, passing this whole mutation so the adapter can read
    // input from it.
    NgpFriendshipAcceptInvitationMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data response adapter so that it reads a JSON object; the result turns the
   * server's data payload into Data.
   */
  override fun adapter(): Adapter<Data> = NgpFriendshipAcceptInvitationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root is named data and typed as the schema's mutation type; its selection tree comes
    // from AcceptInvitationMutationSelections, not from parsing documentText.
    val _field = CompiledField.Builder("data", MutationType.type)
        .selections(AcceptInvitationMutationSelections.acceptInvitation())
        .build()

    return _field
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An is-check is enough here because Kotlin classes are final by default, so no subclass
    // instance can reach this comparison.
    if (other !is NgpFriendshipAcceptInvitationMutation) return false
    if (input != other.input) return false
    return true
  }

  /**
   * Agrees with equals, which looks only at input, so equal mutations always hash alike.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "NgpFriendshipAcceptInvitationMutation(input=$input)"

  /**
   * Top-level response; its single non-null field holds what ngpFriendship_acceptInvitation
   * returned.
   */
  data class Data(
    val ngpFriendship_acceptInvitation: NgpFriendship_acceptInvitation,
  ) : Mutation.Data {
    override fun toString(): String =
        "Data(ngpFriendship_acceptInvitation=$ngpFriendship_acceptInvitation)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpFriendship_acceptInvitation != other.ngpFriendship_acceptInvitation) return false
      return true
    }

    override fun hashCode(): Int = ngpFriendship_acceptInvitation.hashCode()
  }

  /**
   * __typename is the concrete GraphQL type name of the result. The five nullable fields line up
   * one-to-one with the inline fragments in documentText, so a reader branches on __typename or on
   * which field is set.
   */
  data class NgpFriendship_acceptInvitation(
    val __typename: String,
    val onNGPFriendship_AcceptInvitationSuccess: OnNGPFriendship_AcceptInvitationSuccess?,
    val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    val onNGPFriendship_AcceptInvitationError: OnNGPFriendship_AcceptInvitationError?,
    val onNGPFriendship_CurrentPlayerFriendshipLimitError:
        OnNGPFriendship_CurrentPlayerFriendshipLimitError?,
    val onNGPFriendship_AssociatedPlayerFriendshipLimitError:
        OnNGPFriendship_AssociatedPlayerFriendshipLimitError?,
  ) {
    override fun toString(): String =
        "NgpFriendship_acceptInvitation(__typename=$__typename, onNGPFriendship_AcceptInvitationSuccess=$onNGPFriendship_AcceptInvitationSuccess, onNGPFriendship_InvitationNotFoundError=$onNGPFriendship_InvitationNotFoundError, onNGPFriendship_AcceptInvitationError=$onNGPFriendship_AcceptInvitationError, onNGPFriendship_CurrentPlayerFriendshipLimitError=$onNGPFriendship_CurrentPlayerFriendshipLimitError, onNGPFriendship_AssociatedPlayerFriendshipLimitError=$onNGPFriendship_AssociatedPlayerFriendshipLimitError)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpFriendship_acceptInvitation) return false
      if (__typename != other.__typename) return false
      if (onNGPFriendship_AcceptInvitationSuccess !=
          other.onNGPFriendship_AcceptInvitationSuccess) return false
      if (onNGPFriendship_InvitationNotFoundError !=
          other.onNGPFriendship_InvitationNotFoundError) return false
      if (onNGPFriendship_AcceptInvitationError != other.onNGPFriendship_AcceptInvitationError)
          return false
      if (onNGPFriendship_CurrentPlayerFriendshipLimitError !=
          other.onNGPFriendship_CurrentPlayerFriendshipLimitError) return false
      if (onNGPFriendship_AssociatedPlayerFriendshipLimitError !=
          other.onNGPFriendship_AssociatedPlayerFriendshipLimitError) return false
      return true
    }

    /**
     * Folds the fields in declared order with multiplier 31, and a null fragment contributes 0.
     * For example, if every fragment is null and __typename hashes to h, the result is h times
     * 31^5 = 28629151, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPFriendship_AcceptInvitationSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_InvitationNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_AcceptInvitationError?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_CurrentPlayerFriendshipLimitError?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_AssociatedPlayerFriendshipLimitError?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Success shape; senderId is the only field the document selects from the success type, and it
   * may be null.
   */
  data class OnNGPFriendship_AcceptInvitationSuccess(
    val senderId: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_AcceptInvitationSuccess(senderId=$senderId)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_AcceptInvitationSuccess) return false
      if (senderId != other.senderId) return false
      return true
    }

    /**
     * Kotlin's hashCode on a nullable receiver gives 0 for null, which matches equals treating two
     * null senderIds as equal.
     */
    override fun hashCode(): Int = senderId.hashCode()
  }

  /**
   * This and the three error classes below each hold only the nullable description the document
   * selects for their type. They differ only in which GraphQL type they stand for, and their null
   * description hashes to 0.
   */
  data class OnNGPFriendship_InvitationNotFoundError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_InvitationNotFoundError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description.hashCode()
  }

  data class OnNGPFriendship_AcceptInvitationError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_AcceptInvitationError(description=$description)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_AcceptInvitationError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description.hashCode()
  }

  data class OnNGPFriendship_CurrentPlayerFriendshipLimitError(
    val description: String?,
  ) {
    override fun toString(): String =
        "OnNGPFriendship_CurrentPlayerFriendshipLimitError(description=$description)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_CurrentPlayerFriendshipLimitError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description.hashCode()
  }

  data class OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
    val description: String?,
  ) {
    override fun toString(): String =
        "OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description=$description)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_AssociatedPlayerFriendshipLimitError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description.hashCode()
  }

  companion object {
    /**
     * Each dollar sign is escaped so the string holds the literal GraphQL variable $input,
     * declared non-null. The five inline fragments here match the five nullable fields of
     * NgpFriendship_acceptInvitation, so adding or removing one means changing that class too.
     */
    fun documentText(): String = "mutation NgpFriendshipAcceptInvitation(\$input: NGPFriendship_AcceptInvitationInput!) { ngpFriendship_acceptInvitation(input: \$input) { __typename ... on NGPFriendship_AcceptInvitationSuccess { senderId } ... on NGPFriendship_InvitationNotFoundError { description } ... on NGPFriendship_AcceptInvitationError { description } ... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } ... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }"
  }
}
