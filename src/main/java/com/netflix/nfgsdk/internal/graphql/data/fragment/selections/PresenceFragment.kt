/*
 * Builds a nested Apollo compiled selection tree from the innermost list outward. At the top,
 * presence selects status, app and activeAt. Inside it, app selects game, and game selects gameId
 * and title. Each property is read by the one declared after it, so source order is also build
 * order. Reordering them would leave a nested reference null during initialization. presence()
 * returns the finished outer list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresence_App
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresence_PlayerPresence
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus

object PresenceFragment {
  /**
   * Only gameId is marked notNull, so a game whose title is missing still fits this selection.
   */
  private val gameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameId",
      type = GraphQLInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  private val gameField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(
      selections = gameFields
    ).build()
  )

  /**
   * Only app carries a sub-selection. Status and activeAt are leaves with no nested fields.
   */
  private val presenceFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = PresenceStatus.type
    ).build(), 
    CompiledField.Builder(
      name = "app",
      type = NGPPresence_App.type
    ).selections(
      selections = gameField
    ).build(), 
    CompiledField.Builder(
      name = "activeAt",
      type = DateTime.type
    ).build()
  )

  /**
   * No level above gameId is marked notNull, so presence, app and game may each come back absent.
   */
  private val presenceFragment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "presence",
      type = NGPPresence_PlayerPresence.type
    ).selections(
      selections = presenceFields
    ).build()
  )

  @JvmStatic
  public fun presence(): List<CompiledSelection> = presenceFragment
}
