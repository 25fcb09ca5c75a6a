package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerBasicFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerExtendedFragment
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipTypes
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

public object NgpFriendshipFriendsQuerySelections {
  /**
   * Both fragments share the NGPPlayer type condition, so every player gets the fields of both.
   * Where they overlap, the fields merge into single values.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf(
        "NGPPlayer"
      )
    ).selections(
      selections = PlayerBasicFragment.selections()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf(
        "NGPPlayer"
      )
    ).selections(
      selections = PlayerExtendedFragment.selections()
    ).build()
  )

  /**
   * createdAt is always set, while readAt is null when the friendship has not been read.
   */
  private val friendshipSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTimeType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "readAt",
      type = DateTimeType.type
    ).build(),
    CompiledField.Builder(
      name = "player",
      type = PlayerType.type.notNull()
    ).selections(
      selections = playerSelections
    ).build()
  )

  /**
   * friendships is non-null with non-null elements, so a player with no friendships yields an
   * empty list rather than null.
   */
  private val currentPlayerFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = IdType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "friendships",
      type = FriendshipTypes.friendship.notNull().list().notNull()
    ).selections(
      selections = friendshipSelections
    ).build()
  )

  private val currentPlayerFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPCurrentPlayer",
      possibleTypes = listOf(
        "NGPCurrentPlayer"
      )
    ).selections(
      selections = currentPlayerFieldSelections
    ).build()
  )

  /**
   * ngpCurrentPlayer is nullable. When it is present, __typename decides whether the
   * NGPCurrentPlayer fields apply.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = CurrentPlayerType.type
    ).selections(
      selections = currentPlayerFragmentSelections
    ).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
