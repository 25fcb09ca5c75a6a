/*
 * Describes, as an Apollo selection tree, the fields the accept-invitation mutation requests. It
 * has one mutation field that takes the "input" variable, and its outcome is resolved by
 * __typename into either a success carrying senderId or one of four error types carrying a
 * description. Each private list is a child of a list declared after it. Object properties
 * initialize top to bottom, so a child must stay above its parent, or the parent would capture
 * null. Callers see the finished tree only through acceptInvitation().
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationOutcome as AcceptInvitationResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation

/** Compiled selections of the ngpFriendship_acceptInvitation mutation. */
object AcceptInvitationMutationSelections {
  /**
   * This is the only field read on a success outcome; GraphQLID.type has no notNull, so senderId
   * may come back null.
   */
  private val senderIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "senderId",
      type = GraphQLID.type
    ).build()
  )

  /**
   * Each error outcome gets its own one-field list, and all four ask only for a nullable
   * description string.
   */
  private val invitationNotFoundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val acceptInvitationErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val currentPlayerLimitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val associatedPlayerLimitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is non-null and requested alongside the fragments so the parser can apply the
   * fragment whose possibleTypes contains it; for example, __typename
   * NGPFriendship_CurrentPlayerFriendshipLimitError applies only currentPlayerLimitSelections and
   * yields just description.
   */
  private val acceptInvitationFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AcceptInvitationSuccess",
      possibleTypes = listOf("NGPFriendship_AcceptInvitationSuccess")
    ).selections(senderIdSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_InvitationNotFoundError",
      possibleTypes = listOf("NGPFriendship_InvitationNotFoundError")
    ).selections(invitationNotFoundSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AcceptInvitationError",
      possibleTypes = listOf("NGPFriendship_AcceptInvitationError")
    ).selections(acceptInvitationErrorSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_CurrentPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")
    ).selections(currentPlayerLimitSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AssociatedPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")
    ).selections(associatedPlayerLimitSelections).build()
  )

  /**
   * The root mutation field is non-null, and its single argument is bound to the operation
   * variable "input" rather than a literal, so its value comes from the variables sent with each
   * request.
   */
  private val acceptInvitationField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpFriendship_acceptInvitation",
      type = AcceptInvitationResult.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.inputArgument
        ).value(CompiledVariable("input")).build()
      )).selections(acceptInvitationFragments).build()
  )

  /**
   * Returns the same prebuilt list on every call; nothing is rebuilt.
   */
  @JvmStatic
  public fun acceptInvitation(): List<CompiledSelection> = acceptInvitationField
}
