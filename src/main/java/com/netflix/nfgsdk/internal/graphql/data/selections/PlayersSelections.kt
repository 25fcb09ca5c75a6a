package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AppType
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.Presence
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceApp
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Selections for the ngpPlayers query: one result per requested user id, each resolved by
 * __typename.
 */
object PlayersSelections {
  private val typeAndTitle = listOf(
    CompiledField.Builder(
      name = "type",
      type = AppType.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = StringType.Companion.getType()
    ).build()
  )

  private val statusFields = listOf(
    CompiledField.Builder(
      name = "status",
      type = PresenceStatus.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "activeAt",
      type = DateTime.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "app",
      type = PresenceApp.Companion.getType()
    ).selections(typeAndTitle).build(),
    CompiledField.Builder(
      name = "isPlayingSameGame",
      type = BooleanType.Companion.getType()
    ).build()
  )

  /**
   * Only id is required; presence and all of its fields are nullable, so a player may arrive with
   * no presence data.
   */
  private val playerFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = IdType.Companion.getType().notNull()
    ).build(),
    CompiledField.Builder(
      name = "presence",
      type = Presence.Companion.getType()
    ).selections(statusFields).build()
  )

  private val valueField = listOf(
    CompiledField.Builder(
      name = "value",
      type = StringType.Companion.getType()
    ).build()
  )

  /**
   * Both error shapes carry a non-null playerId, so a failed entry can still be matched to the id
   * that was asked for.
   */
  private val notFoundFields = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.Companion.getType().notNull()
    ).build(),
    CompiledField.Builder(
      name = "playerId",
      type = IdType.Companion.getType().notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = LocalizedString.Companion.getType()
    ).selections(valueField).build()
  )

  /**
   * This list matches valueField field for field; each error fragment keeps its own copy.
   */
  private val valueOnlyField = listOf(
    CompiledField.Builder(
      name = "value",
      type = StringType.Companion.getType()
    ).build()
  )

  private val lookupErrorFields = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.Companion.getType().notNull()
    ).build(),
    CompiledField.Builder(
      name = "playerId",
      type = IdType.Companion.getType().notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = LocalizedString.Companion.getType()
    ).selections(valueOnlyField).build()
  )

  /**
   * Three concrete types can appear. __typename is read first to choose among the player fragment
   * and the two error fragments.
   */
  private val playerFragments = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(playerFields).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerNotFoundError",
      possibleTypes = listOf("NGPPlayerNotFoundError")
    ).selections(notFoundFields).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerLookupError",
      possibleTypes = listOf("NGPPlayerLookupError")
    ).selections(lookupErrorFields).build()
  )

  /**
   * The list itself may be null, but its elements are non-null. The whole $userIds variable is the
   * only argument.
   */
  @JvmStatic
  public val players: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayers",
      type = PlayerResult.Companion.getType().notNull().list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Query.Companion.getPlayersUserIds()
        ).value(CompiledVariable("userIds")).build()
      )
    ).selections(playerFragments)
      .build()
  )
}
