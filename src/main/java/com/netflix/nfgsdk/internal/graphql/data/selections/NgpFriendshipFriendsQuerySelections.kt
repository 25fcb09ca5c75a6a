/*
 * Describes, as Apollo compiled selections, a query for the current player's friends list. The
 * root ngpCurrentPlayer field is typed through a NGPCurrentPlayer fragment that yields the
 * player's id and a required friendships list. Each friendship carries its creation and read times
 * and the friend player, whose fields come from two fragments defined elsewhere under one type
 * condition. Lists are declared leaf-first, and selections() returns the same root list on each
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayerType as CurrentPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship as FriendshipTypes
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer as PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

public object NgpFriendshipFriendsQuerySelections {
  /**
   * Both fragments share the NGPPlayer type condition, so for any NGPPlayer both
   * CpuMetricsCollectorInitializer.root and PresenceFragment.presence() apply and their fields
   * merge into one player object. __typename is read first to decide this.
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
      selections = CpuMetricsCollectorInitializer.root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf(
        "NGPPlayer"
      )
    ).selections(
      selections = PresenceFragment.presence()
    ).build()
  )

  /**
   * createdAt and player are required for each friendship, while readAt may be null.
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
   * friendships is a non-null list of non-null items, so a player with no friends yields an empty
   * array rather than null.
   */
  private val currentPlayerFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = IdType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "friendships",
      type = FriendshipTypes.type.notNull().list().notNull()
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
   * The ngpCurrentPlayer field itself is nullable, so the whole result can be null when there is
   * no current player.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = CurrentPlayerType.type
    ).selections(
      selections = currentPlayerFragmentSelections
    ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
