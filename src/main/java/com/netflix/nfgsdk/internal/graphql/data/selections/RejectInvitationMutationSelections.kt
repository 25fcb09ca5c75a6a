/*
 * Describes the selection tree of the reject-invitation mutation: a non-null
 * ngpFriendship_rejectInvitation field that takes the "input" variable and resolves its outcome by
 * __typename into either a success with senderId or one of two error types with a description. It
 * mirrors the accept-invitation tree but has no friendship-limit cases. Child lists sit above
 * their parents because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationOutcome as RejectInvitationResult

/** Compiled selections of the ngpFriendship_rejectInvitation mutation. */
object RejectInvitationMutationSelections {
  /**
   * senderId is nullable even on a success outcome.
   */
  private val senderIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "senderId",
      type = GraphQLID.type
    ).build()
  )

  private val invitationNotFoundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This has the same shape as invitationNotFoundSelections: one nullable description.
   */
  private val rejectInvitationErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A response whose __typename matches none of the three possibleTypes gets no fragment applied
   * and keeps only __typename.
   */
  private val rejectInvitationFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_RejectInvitationSuccess",
      possibleTypes = listOf("NGPFriendship_RejectInvitationSuccess")
    ).selections(senderIdSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_InvitationNotFoundError",
      possibleTypes = listOf("NGPFriendship_InvitationNotFoundError")
    ).selections(invitationNotFoundSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_RejectInvitationError",
      possibleTypes = listOf("NGPFriendship_RejectInvitationError")
    ).selections(rejectInvitationErrorSelections).build()
  )

  /**
   * The argument definition comes from Mutation.inputArgument, and its value comes from the
   * request variables, not a literal.
   */
  private val rejectInvitationField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpFriendship_rejectInvitation",
      type = RejectInvitationResult.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.inputArgument
        ).value(CompiledVariable("input")).build()
      )).selections(rejectInvitationFragments).build()
  )

  /**
   * Java can call this statically; it returns the prebuilt list.
   */
  @JvmStatic
  public fun rejectInvitation(): List<CompiledSelection> = rejectInvitationField
}
