/*
 * Describes, as Apollo compiled selections, which fields the current-player query requests and how
 * they are read from a response. The ngpCurrentPlayer field is narrowed by __typename to
 * NGPCurrentPlayer. That type yields an id and a list of blocks, and each block holds a createdAt
 * time and a player whose fields come from CpuMetricsCollectorInitializer.root. Each private list
 * is embedded in the list declared after it, and only currentPlayerSelections is public. Object
 * properties initialize in declaration order, so an inner list has to stay above every list that
 * uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayerType as CurrentPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_PlayerBlock as PlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer as PlayerResult

/** Compiled selection set of the ngpCurrentPlayer query with the player's blocks. */
public object CurrentPlayerSelections {
  /**
   * Pairs __typename with an inline fragment, so the parser applies the shared player fields only
   * when the returned type is NGPPlayer; any other typename leaves just __typename.
   */
  private val playerFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer"),
      )
      .selections(
          selections = CpuMetricsCollectorInitializer.root
      ).build()
  )

  /**
   * Both createdAt and player are wrapped in CompiledNotNullType, so every block must carry both.
   */
  private val playerFieldsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "createdAt",
          type = CompiledNotNullType(DateTime.type)
      ).build(),
      CompiledField.Builder(
          name = "player",
          type = CompiledNotNullType(PlayerResult.type)
      )
      .selections(
          selections = playerFragmentSelections
      ).build()
  )

  /**
   * blocks is a non-null list of non-null PlayerBlock entries: an empty list is accepted, but
   * neither the list nor any element may be null.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "blocks",
          type = CompiledNotNullType(CompiledListType(CompiledNotNullType(PlayerBlock.type)))
      )
      .selections(
          selections = playerFieldsSelections
      ).build()
  )

  private val currentPlayerFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPCurrentPlayer",
          possibleTypes = listOf("NGPCurrentPlayer"),
      )
      .selections(
          selections = playerSelections
      ).build()
  )

  @JvmStatic
  public val currentPlayerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpCurrentPlayer",
          type = CurrentPlayerResult.type
      )
      .selections(
          selections = currentPlayerFragmentSelections
      ).build()
  )
}
