package com.netflix.games.social.ui.components.playerlist

import com.netflix.games.social.ui.models.PlayerListItem
import kotlinx.collections.immutable.ImmutableList

/** The kind of a player list. */
enum class PlayerListType { BlockedPlayer, MyFriend, IncomingInvite, SuggestedFriend }

/** A list of players of one kind, as a list screen shows it, under its title ([headerTextRes]) if any. */
data class PlayerListState(
    val listType: PlayerListType,
    val userMetrics: ImmutableList<PlayerListItem>,
    val headerTextRes: Int? = null,
    val alwaysExpanded: Boolean = true,
)
