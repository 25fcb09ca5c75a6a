package com.netflix.games.social.ui.components.sections

import com.netflix.games.social.ui.components.playerlist.PlayerListState
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.models.PlayerListItem
import kotlinx.collections.immutable.PersistentList

/** A section of a player list screen: its kind and its players. */
typealias PlayerSection = PlayerListState

typealias PlayerSectionType = PlayerListType

fun PlayerSection(feed: PlayerSectionType, friends: PersistentList<PlayerListItem>): PlayerSection = PlayerListState(feed, friends)
