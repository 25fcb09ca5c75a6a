package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerResult

/** Compiled selection set of the ngpCurrentPlayer query with the player's blocks. */
public object CurrentPlayerSelections {
  private val playerFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.Companion.getType())
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer"),
      )
      .selections(
          selections = PlayerFragmentSelections.root()
      ).build()
  )

  private val playerFieldsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "createdAt",
          type = CompiledNotNullType(DateTime.Companion.getType())
      ).build(),
      CompiledField.Builder(
          name = "player",
          type = CompiledNotNullType(PlayerResult.Companion.getType())
      )
      .selections(
          selections = playerFragmentSelections
      ).build()
  )

  private val playerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.Companion.getType())
      ).build(),
      CompiledField.Builder(
          name = "blocks",
          type = CompiledNotNullType(CompiledListType(CompiledNotNullType(PlayerBlock.Companion.getType())))
      )
      .selections(
          selections = playerFieldsSelections
      ).build()
  )

  private val currentPlayerFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.Companion.getType())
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
          type = CurrentPlayerResult.Companion.getType()
      )
      .selections(
          selections = currentPlayerFragmentSelections
      ).build()
  )
}
