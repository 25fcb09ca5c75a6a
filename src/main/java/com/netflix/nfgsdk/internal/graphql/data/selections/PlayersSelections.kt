/*
 * Describes the Apollo selections for the ngpPlayers query, which returns a list of entries, each
 * branching on __typename into a found player with presence details or one of two error shapes.
 * The nested lists are built bottom-up: app fields feed presence, presence feeds the player
 * branch, and the value lists feed the error branches. Each list must therefore be declared above
 * the list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceAppType as AppType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean as BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLocalizedStringType as LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerOutcome as PlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresence_PlayerPresence as Presence
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresence_App as PresenceApp
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

object PlayersSelections {
  /**
   * Both app fields are nullable, and they are read only when presence includes an app.
   */
  private val typeAndTitle = listOf(
    CompiledField.Builder(
      name = "type",
      type = AppType.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = StringType.type
    ).build()
  )

  /**
   * Every presence field is nullable, so a player may report a status without activeAt, app or
   * isPlayingSameGame.
   */
  private val statusFields = listOf(
    CompiledField.Builder(
      name = "status",
      type = PresenceStatus.type
    ).build(),
    CompiledField.Builder(
      name = "activeAt",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "app",
      type = PresenceApp.type
    ).selections(typeAndTitle).build(),
    CompiledField.Builder(
      name = "isPlayingSameGame",
      type = BooleanType.type
    ).build()
  )

  /**
   * id is the only non-null field of a found player; when presence is null, none of statusFields
   * is read.
   */
  private val playerFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = IdType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "presence",
      type = Presence.type
    ).selections(statusFields).build()
  )

  private val valueField = listOf(
    CompiledField.Builder(
      name = "value",
      type = StringType.type
    ).build()
  )

  /**
   * Same field set as lookupErrorFields: a non-null playerId and an optional localized description
   * whose value may also be null.
   */
  private val notFoundFields = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "playerId",
      type = IdType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = LocalizedString.type
    ).selections(valueField).build()
  )

  private val valueOnlyField = listOf(
    CompiledField.Builder(
      name = "value",
      type = StringType.type
    ).build()
  )

  private val lookupErrorFields = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "playerId",
      type = IdType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = LocalizedString.type
    ).selections(valueOnlyField).build()
  )

  /**
   * The top-level __typename picks one of the three branches per list entry, and the error
   * branches select __typename again inside their own fields.
   */
  private val playerFragments = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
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
   * notNull wraps each element before list wraps the whole, so entries are non-null while the list
   * itself may be null. The single argument, defined by Query.getLatestDiff(), is bound to the
   * operation variable userIds.
   */
  @JvmStatic
  public val players: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayers",
      type = PlayerResult.type.notNull().list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Query.getLatestDiff()
        ).value(CompiledVariable("userIds")).build()
      )
    ).selections(playerFragments)
      .build()
  )
}
