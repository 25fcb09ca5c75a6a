/*
 * Describes one GraphQL mutation that claims a guest account, bundling the operation text, its
 * single input variable and the typed result for the Apollo runtime. The input is written through
 * ClaimGuestVariables, OPERATION_DOCUMENT or the id is sent, and the reply is decoded through
 * ClaimGuestDataAdapter into Data. Data's nullable ngpplayer_claimGuest field holds a ClaimGuest,
 * which keeps the returned __typename next to one nullable holder per inline-fragment branch, each
 * carrying only a message. All classes compare and hash by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.ClaimGuestSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.ClaimGuestDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ClaimGuestVariables
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ClaimGuestInput as ClaimGuestInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Claim a guest account
 */
public class ClaimGuestMutation(
  public val input: ClaimGuestInput,
) : Mutation<ClaimGuestMutation.Data> {
  /**
   * Fixed operation identifier that Apollo can send in place of the full document when persisted
   * queries are used.
   */
  public override fun id(): String = "1a23eafb-f749-4630-b6e7-06030635c609"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "NgpPlayerClaimGuest"

  /**
   * Writes the $input variable by handing this operation and the scalar adapters to
   * ClaimGuestVariables.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ClaimGuestVariables.write(writer, this, customScalarAdapters)

  /**
   * Decoding of the response JSON into Data is handed to ClaimGuestDataAdapter.Data, wrapped by
   * obj() so it reads a JSON object.
   */
  public override fun adapter(): Adapter<Data> = ClaimGuestDataAdapter.Data.obj()

  /**
   * Describes the response root as a field named data of the mutation root type, with
   * ClaimGuestSelections giving the nested fields that Apollo walks when it processes the response
   * field by field, as for its normalized cache.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      "data", MutationType.type
    ).selections(ClaimGuestSelections.selections).build()

  /**
   * Identity rests on input alone, and hashCode matches this, so two mutations built from equal
   * inputs are equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClaimGuestMutation) return false
    return input == other.input
  }

  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String = "NgpPlayerClaimGuestMutation(input=$input)"

  /**
   * Top-level response object; ngpplayer_claimGuest is null when the server returned no value for
   * that field, and hashCode then gives 0.
   */
  public class Data(
    public val ngpplayer_claimGuest: ClaimGuest?,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return ngpplayer_claimGuest == other.ngpplayer_claimGuest
    }

    public override fun hashCode(): Int = ngpplayer_claimGuest?.hashCode() ?: 0

    public override fun toString(): String = "Data(ngpplayer_claimGuest=$ngpplayer_claimGuest)"
  }

  /**
   * Result for claim guest operation
   */
  public class ClaimGuest(
    public val __typename: String,
    public val onClaimGuestSuccess: OnClaimGuestSuccess?,
    public val onGuestPlayerNotFound: OnGuestPlayerNotFound?,
    public val onGuestPlayerIsRegisteredMember: OnGuestPlayerIsRegisteredMember?,
    public val onCurrentPlayerIsAGuestError: OnCurrentPlayerIsAGuestError?,
    public val onClaimGuestError: OnClaimGuestError?,
  ) {
    /**
     * Checks the typename first, then each branch holder in declaration order, and all six values
     * must match.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ClaimGuest) return false
      if (__typename != other.__typename) return false
      if (onClaimGuestSuccess != other.onClaimGuestSuccess) return false
      if (onGuestPlayerNotFound != other.onGuestPlayerNotFound) return false
      if (onGuestPlayerIsRegisteredMember != other.onGuestPlayerIsRegisteredMember) return false
      if (onCurrentPlayerIsAGuestError != other.onCurrentPlayerIsAGuestError) return false
      if (onClaimGuestError != other.onClaimGuestError) return false
      return true
    }

    /**
     * Combines the hashes with a multiplier of 31 and counts null branches as 0; for example, a
     * reply whose only non-null value is a __typename with hash h yields h*31^5, wrapping on Int
     * overflow.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onClaimGuestSuccess?.hashCode() ?: 0)
      result = 31 * result + (onGuestPlayerNotFound?.hashCode() ?: 0)
      result = 31 * result + (onGuestPlayerIsRegisteredMember?.hashCode() ?: 0)
      result = 31 * result + (onCurrentPlayerIsAGuestError?.hashCode() ?: 0)
      result = 31 * result + (onClaimGuestError?.hashCode() ?: 0)
      return result
    }

    /**
     * The labels use the schema type names, such as onNGPPlayer_ClaimGuestSuccess, instead of the
     * Kotlin property names, so logged text matches the GraphQL document.
     */
    public override fun toString(): String =
        "Ngpplayer_claimGuest(__typename=$__typename, onNGPPlayer_ClaimGuestSuccess=$onClaimGuestSuccess, onNGPPlayer_GuestPlayerNotFound=$onGuestPlayerNotFound, onNGPPlayer_GuestPlayerIsRegisteredMember=$onGuestPlayerIsRegisteredMember, onNGPPlayer_CurrentPlayerIsAGuestError=$onCurrentPlayerIsAGuestError, onNGPPlayer_ClaimGuestError=$onClaimGuestError)"
  }

  /**
   * Claim guest operation was successful
   */
  public class OnClaimGuestSuccess(
    public val message: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnClaimGuestSuccess) return false
      return message == other.message
    }

    public override fun hashCode(): Int = message.hashCode()

    public override fun toString(): String = "OnNGPPlayer_ClaimGuestSuccess(message=$message)"
  }

  /**
   * The guest player to claim was not found
   */
  public class OnGuestPlayerNotFound(
    public val message: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnGuestPlayerNotFound) return false
      return message == other.message
    }

    public override fun hashCode(): Int = message.hashCode()

    public override fun toString(): String = "OnNGPPlayer_GuestPlayerNotFound(message=$message)"
  }

  /**
   * The guest player to claim is a registered member
   */
  public class OnGuestPlayerIsRegisteredMember(
    public val message: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnGuestPlayerIsRegisteredMember) return false
      return message == other.message
    }

    public override fun hashCode(): Int = message.hashCode()

    public override fun toString(): String =
        "OnNGPPlayer_GuestPlayerIsRegisteredMember(message=$message)"
  }

  /**
   * Current player is itself a guest account
   */
  public class OnCurrentPlayerIsAGuestError(
    public val message: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnCurrentPlayerIsAGuestError) return false
      return message == other.message
    }

    public override fun hashCode(): Int = message.hashCode()

    public override fun toString(): String = "OnNGPPlayer_CurrentPlayerIsAGuestError(message=$message)"
  }

  /**
   * Error for claim guest operation
   */
  public class OnClaimGuestError(
    public val message: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnClaimGuestError) return false
      return message == other.message
    }

    public override fun hashCode(): Int = message.hashCode()

    public override fun toString(): String = "OnNGPPlayer_ClaimGuestError(message=$message)"
  }

  public companion object {
    /**
     * Rebuilt from a literal on each read; the backslashes keep $input from being taken as Kotlin
     * string interpolation, and the ! makes the input variable required. Each ... on branch here
     * matches one nullable holder in ClaimGuest.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpPlayerClaimGuest(\$input: NGPPlayer_ClaimGuestInput!) { ngpplayer_claimGuest(input: \$input) { __typename ... on NGPPlayer_ClaimGuestSuccess { message } ... on NGPPlayer_GuestPlayerNotFound { message } ... on NGPPlayer_GuestPlayerIsRegisteredMember { message } ... on NGPPlayer_CurrentPlayerIsAGuestError { message } ... on NGPPlayer_ClaimGuestError { message } } }"
  }
}
