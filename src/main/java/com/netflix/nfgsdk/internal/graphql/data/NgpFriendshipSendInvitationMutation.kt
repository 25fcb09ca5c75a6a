/*
 * Describes one GraphQL mutation that sends a friendship invitation, and models its typed result.
 * The Mutation overrides give the client the operation id, the operation name and the query text.
 * They also write the single input variable through the variables adapter, and return the response
 * adapter and root field that read the reply into Data. Data holds one SendInvitation, whose
 * __typename and six nullable fragment objects mirror the six `... on` branches of the query text.
 * Every class defines value equality over its own properties, so two mutations built from equal
 * inputs compare and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipSendInvitationMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SendInvitationMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SendInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationInput as FriendshipSendInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * input is the only state. Every other member either returns a constant or derives its result from
 * input, so instances built from equal inputs are interchangeable for equals, hashCode and
 * toString.
 */
class NgpFriendshipSendInvitationMutation(
  val input: FriendshipSendInvitationInput
) : Mutation<NgpFriendshipSendInvitationMutation.Data> {
  /**
   * Returns a fixed identifier string, the same for every instance whatever its input.
   */
  override fun id(): String = "d5c87ce7-ea34-410d-977f-391e6fbee7a3"

  /**
   * Delegates to the companion, so the query text can also be read without building an instance.
   */
  override fun document(): String = operationDocument()

  override fun name(): String = "NgpFriendshipSendInvitation"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Hands this whole instance and the scalar adapters to the variables adapter, which reaches
    // input through it to fill the $input variable declared in the query text.
    NgpFriendshipSendInvitationMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the response adapter as an object adapter, so parsing a reply yields a Data
   * holding the nested SendInvitation.
   */
  override fun adapter(): Adapter<Data> = SendInvitationMutation_ResponseAdapter.SendInvitationAdapter.obj()

  /**
   * Builds the root field named data on the Mutation type, carrying the selection tree from
   * SendInvitationSelections. That tree describes the same fields as the query text, so editing
   * one without the other leaves them out of step.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", MutationType.type)
          .selections(SendInvitationSelections.selections)
          .build()

  /**
   * Equality rests on input alone because it is the only property; the identity check is a
   * shortcut for the same object.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpFriendshipSendInvitationMutation) {
      return false
    }
    if (this.input != other.input) {
      return false
    }
    return true
  }

  /**
   * Matches equals: equal inputs give equal hashes.
   */
  override fun hashCode(): Int = this.input.hashCode()

  override fun toString(): String = "NgpFriendshipSendInvitationMutation(input=${this.input})"

  companion object {
    /**
     * Declares $input as a required NGPFriendship_SendInvitationInput and selects __typename plus
     * one field for each possible result type: receiverId on success, and description on each of
     * the five error types.
     */
    fun operationDocument(): String = "mutation NgpFriendshipSendInvitation(\$input: NGPFriendship_SendInvitationInput!) { ngpFriendship_sendInvitation(input: \$input) { __typename ... on NGPFriendship_SendInvitationSuccess { receiverId } ... on NGPFriendship_DuplicateInvitationError { description } ... on NGPFriendship_FriendshipAlreadyExistsError { description } ... on NGPFriendship_SendInvitationError { description } ... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } ... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }"
  }

  /**
   * Root of the parsed reply; its single property is declared non-null.
   */
  class Data(
    val ngpFriendshipSendInvitation: SendInvitation
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (this.ngpFriendshipSendInvitation != other.ngpFriendshipSendInvitation) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = this.ngpFriendshipSendInvitation.hashCode()

    /**
     * Labels the property with the query's field name ngpFriendship_sendInvitation rather than the
     * Kotlin property name.
     */
    override fun toString(): String =
        "Data(ngpFriendship_sendInvitation=${this.ngpFriendshipSendInvitation})"
  }

  /**
   * The result seen through __typename. Each nullable on... property stands for one `... on`
   * branch of the query, so a caller tells the outcome either by which property is set or by
   * typename.
   */
  class SendInvitation(
    val typename: String,
    val onSendInvitationSuccess: OnSendInvitationSuccess?,
    val onDuplicateInvitationError: OnDuplicateInvitationError?,
    val onFriendshipAlreadyExistsError: OnFriendshipAlreadyExistsError?,
    val onSendInvitationError: OnSendInvitationError?,
    val onCurrentPlayerFriendshipLimitError: OnCurrentPlayerFriendshipLimitError?,
    val onAssociatedPlayerFriendshipLimitError: OnAssociatedPlayerFriendshipLimitError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SendInvitation) {
        return false
      }
      // typename is the only non-null property. The six fragment comparisons that follow use
      // Kotlin's null-aware !=, so two nulls count as equal.
      if (this.typename != other.typename) {
        return false
      }
      if (this.onSendInvitationSuccess != other.onSendInvitationSuccess) {
        return false
      }
      if (this.onDuplicateInvitationError != other.onDuplicateInvitationError) {
        return false
      }
      if (this.onFriendshipAlreadyExistsError != other.onFriendshipAlreadyExistsError) {
        return false
      }
      if (this.onSendInvitationError != other.onSendInvitationError) {
        return false
      }
      if (this.onCurrentPlayerFriendshipLimitError !=
          other.onCurrentPlayerFriendshipLimitError) {
        return false
      }
      if (this.onAssociatedPlayerFriendshipLimitError !=
          other.onAssociatedPlayerFriendshipLimitError) {
        return false
      }
      return true
    }

    /**
     * Folds the properties in declaration order with the multiplier 31, using 0 for a null
     * fragment. For example, with all six fragments null the result is typename.hashCode() times
     * 31 to the sixth power, wrapping silently on Int overflow.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (onSendInvitationSuccess?.hashCode() ?: 0)
      result = 31 * result + (onDuplicateInvitationError?.hashCode() ?: 0)
      result = 31 * result + (onFriendshipAlreadyExistsError?.hashCode() ?: 0)
      result = 31 * result + (onSendInvitationError?.hashCode() ?: 0)
      result = 31 * result + (onCurrentPlayerFriendshipLimitError?.hashCode() ?: 0)
      result = 31 * result + (onAssociatedPlayerFriendshipLimitError?.hashCode() ?: 0)
      return result
    }

    /**
     * Labels each fragment with its schema type name, such as
     * onNGPFriendship_SendInvitationSuccess, so the printed text reads in query terms.
     */
    override fun toString(): String = "NgpFriendship_sendInvitation(__typename=${this.typename}" +
        ", onNGPFriendship_SendInvitationSuccess=${this.onSendInvitationSuccess}" +
        ", onNGPFriendship_DuplicateInvitationError=${this.onDuplicateInvitationError}" +
        ", onNGPFriendship_FriendshipAlreadyExistsError=${this.onFriendshipAlreadyExistsError}" +
        ", onNGPFriendship_SendInvitationError=${this.onSendInvitationError}" +
        ", onNGPFriendship_CurrentPlayerFriendshipLimitError=${this.onCurrentPlayerFriendshipLimitError}" +
        ", onNGPFriendship_AssociatedPlayerFriendshipLimitError=${this.onAssociatedPlayerFriendshipLimitError})"
  }

  /**
   * Successfully sent an invitation
   */
  class OnSendInvitationSuccess(
    val receiverId: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnSendInvitationSuccess) {
        return false
      }
      if (this.receiverId != other.receiverId) {
        return false
      }
      return true
    }

    /**
     * receiverId may be null. Kotlin's hashCode on a null receiver returns 0, so a success without
     * a receiverId hashes to 0 and equals only another success whose receiverId is also null.
     */
    override fun hashCode(): Int = this.receiverId.hashCode()

    override fun toString(): String =
        "OnNGPFriendship_SendInvitationSuccess(receiverId=${this.receiverId})"
  }

  /**
   * Invitation to the associated player has already been sent
   */
  class OnDuplicateInvitationError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // This type check keeps the class unequal to the other error classes, even when their
      // description is the same text.
      if (other !is OnDuplicateInvitationError) {
        return false
      }
      if (this.description != other.description) {
        return false
      }
      return true
    }

    /**
     * description is nullable, and a null description hashes to 0 through Kotlin's null-safe
     * hashCode.
     */
    override fun hashCode(): Int = this.description.hashCode()

    override fun toString(): String =
        "OnNGPFriendship_DuplicateInvitationError(description=${this.description})"
  }

  /**
   * Friendship already exists between the current player and associated player
   */
  class OnFriendshipAlreadyExistsError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnFriendshipAlreadyExistsError) {
        return false
      }
      if (this.description != other.description) {
        return false
      }
      return true
    }

    /**
     * Same single-field scheme as the other error classes: a null description gives 0.
     */
    override fun hashCode(): Int = this.description.hashCode()

    override fun toString(): String =
        "OnNGPFriendship_FriendshipAlreadyExistsError(description=${this.description})"
  }

  /**
   * Error while sending invitation
   */
  class OnSendInvitationError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnSendInvitationError) {
        return false
      }
      if (this.description != other.description) {
        return false
      }
      return true
    }

    /**
     * Hashes description alone, consistent with equals comparing only that field.
     */
    override fun hashCode(): Int = this.description.hashCode()

    override fun toString(): String =
        "OnNGPFriendship_SendInvitationError(description=${this.description})"
  }

  /**
   * Sending an invitation will exceed the limit for the current player
   */
  class OnCurrentPlayerFriendshipLimitError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnCurrentPlayerFriendshipLimitError) {
        return false
      }
      if (this.description != other.description) {
        return false
      }
      return true
    }

    /**
     * A null description gives 0, the same as in the other error classes.
     */
    override fun hashCode(): Int = this.description.hashCode()

    override fun toString(): String =
        "OnNGPFriendship_CurrentPlayerFriendshipLimitError(description=${this.description})"
  }

  /**
   * Sending an invitation will exceed the limit for the associated player
   */
  class OnAssociatedPlayerFriendshipLimitError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnAssociatedPlayerFriendshipLimitError) {
        return false
      }
      if (this.description != other.description) {
        return false
      }
      return true
    }

    /**
     * Hashes description only, so two instances with equal descriptions share a hash.
     */
    override fun hashCode(): Int = this.description.hashCode()

    override fun toString(): String =
        "OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description=${this.description})"
  }
}
