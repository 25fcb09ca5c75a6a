package com.netflix.games.social.ui.components.playerlist

import com.netflix.games.social.ui.models.PlayerListItem
import kotlinx.collections.immutable.ImmutableList

/** The kind of a player list. */
enum class PlayerListType { BlockedPlayer, MyFriend }

/** A list of players of one kind, as a list screen shows it. */
data class PlayerListState(val listType: PlayerListType, val userMetrics: ImmutableList<PlayerListItem>)
