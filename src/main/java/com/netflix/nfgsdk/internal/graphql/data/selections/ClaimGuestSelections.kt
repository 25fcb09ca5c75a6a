/*
 * Compiles the selections for the ngpplayer_claimGuest mutation field, whose outcome is one of
 * five result types. The non-null __typename decides which inline fragment applies, and each
 * fragment reads a single non-null message. The mutation's input is bound to the operation
 * variable named input. The per-type lists are declared before __ngpplayer_claimGuest, and that
 * list before selections, because object properties initialize in source order.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.type.ClaimGuestOutcomeType
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.MutationType

object ClaimGuestSelections {
  /**
   * All five per-type lists have identical contents: one non-null message. They are kept separate,
   * with one list per fragment.
   */
  private val __onNGPPlayer_ClaimGuestSuccess: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * Applied only when __typename is NGPPlayer_GuestPlayerNotFound.
   */
  private val __onNGPPlayer_GuestPlayerNotFound: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * Applied only when __typename is NGPPlayer_GuestPlayerIsRegisteredMember.
   */
  private val __onNGPPlayer_GuestPlayerIsRegisteredMember: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * Applied only when __typename is NGPPlayer_CurrentPlayerIsAGuestError.
   */
  private val __onNGPPlayer_CurrentPlayerIsAGuestError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * Applied only when __typename is NGPPlayer_ClaimGuestError.
   */
  private val __onNGPPlayer_ClaimGuestError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * Each fragment lists only its own type as a possible type, so a result matches at most one of
   * them. An outcome type not listed here yields only __typename.
   */
  private val __ngpplayer_claimGuest: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "NGPPlayer_ClaimGuestSuccess",
          possibleTypes = listOf("NGPPlayer_ClaimGuestSuccess")
        ).selections(__onNGPPlayer_ClaimGuestSuccess)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "NGPPlayer_GuestPlayerNotFound",
          possibleTypes = listOf("NGPPlayer_GuestPlayerNotFound")
        ).selections(__onNGPPlayer_GuestPlayerNotFound)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "NGPPlayer_GuestPlayerIsRegisteredMember",
          possibleTypes = listOf("NGPPlayer_GuestPlayerIsRegisteredMember")
        ).selections(__onNGPPlayer_GuestPlayerIsRegisteredMember)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "NGPPlayer_CurrentPlayerIsAGuestError",
          possibleTypes = listOf("NGPPlayer_CurrentPlayerIsAGuestError")
        ).selections(__onNGPPlayer_CurrentPlayerIsAGuestError)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "NGPPlayer_ClaimGuestError",
          possibleTypes = listOf("NGPPlayer_ClaimGuestError")
        ).selections(__onNGPPlayer_ClaimGuestError)
        .build()
      )

  /**
   * The outcome field is nullable, so a null result is accepted. MutationType.inputArgument is
   * bound to the variable input, which the operation must declare.
   */
  public val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "ngpplayer_claimGuest",
          type = ClaimGuestOutcomeType.type
        ).arguments(listOf(
          CompiledArgument.Builder(MutationType.inputArgument).value(CompiledVariable("input")).build()
        ))
        .selections(__ngpplayer_claimGuest)
        .build()
      )
}
