/*
 * Describes the selections for the remove-friend mutation as a fixed Apollo selection tree. The
 * non-null root field ngpFriendship_removeFriend takes the input variable. The field's result is
 * read through __typename and one of three type-conditioned fragments: success yields playerId,
 * while the not-found and generic error types each yield a description. Properties are initialized
 * top to bottom, so the nested lists must stay declared before removeFriendResult and
 * removeFriendQuery, which embed them.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendOutcome as RemoveFriendResultType

object NgpFriendshipRemoveFriendMutationSelections {
  /**
   * Success branch with a single nullable playerId. A success response may omit or null it without
   * breaking parsing.
   */
  private val removeFriendSuccess: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "playerId",
      type = GraphQLID.type as CompiledType
  ).build())

  /**
   * Same shape as removeFriendError but kept as its own list. Each fragment therefore owns its
   * selections, and one can change without affecting the other.
   */
  private val friendshipNotFound: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "description",
      type = GraphQLString.type as CompiledType
  ).build())

  private val removeFriendError: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "description",
      type = GraphQLString.type as CompiledType
  ).build())

  /**
   * __typename picks at most one of the three fragments. A typename matching none of them leaves
   * only __typename in the parsed result.
   */
  private val removeFriendResult: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = (GraphQLString.type as CompiledType).notNull()
  ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPFriendship_RemoveFriendSuccess",
          possibleTypes = listOf(
              "NGPFriendship_RemoveFriendSuccess"
          )
      ).selections(
          removeFriendSuccess
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPFriendship_FriendshipNotFoundError",
          possibleTypes = listOf(
              "NGPFriendship_FriendshipNotFoundError"
          )
      ).selections(
          friendshipNotFound
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPFriendship_RemoveFriendError",
          possibleTypes = listOf(
              "NGPFriendship_RemoveFriendError"
          )
      ).selections(
          removeFriendError
      ).build())

  /**
   * The result type is marked non-null, so a null ngpFriendship_removeFriend in the response fails
   * that check instead of parsing as absent. The argument value is the operation variable input.
   */
  private val removeFriendQuery: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpFriendship_removeFriend",
      type = (RemoveFriendResultType.type as CompiledType).notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
          MutationType.inputArgument
      ).value(
          CompiledVariable("input")
      ).build()
  )).selections(
      removeFriendResult
  ).build())

  @JvmStatic
  public fun query(): List<CompiledSelection> = removeFriendQuery
}
