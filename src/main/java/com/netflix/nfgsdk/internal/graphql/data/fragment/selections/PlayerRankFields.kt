/*
 * Selects one ranked entry: a non-null position, rank and integer stat value, plus a non-null
 * player object. The player is read through an inline fragment on NGPPlayer whose fields come from
 * IdentitySelections. __typename is requested beside that fragment so the concrete type can be
 * checked before the fragment's fields are read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer

object PlayerRankFields {
  private val typenameField = CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()

  /**
   * NGPPlayer is the only possible type, so the fragment applies only when the returned player's
   * __typename is exactly that name.
   */
  private val builder = CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    )
  /**
   * The fragment's body is whatever IdentitySelections.selections holds at the time this object
   * initializes.
   */
  private val playerFields = IdentitySelections
  private val playerSelections: List<CompiledSelection> = listOf(
    typenameField,
    builder.selections(playerFields.selections).build()
  )
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "statValueAsInt",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "player",
      type = NgpPlayer.type.notNull()
    )
    .selections(
      selections = playerSelections
    ).build()
  )
}
