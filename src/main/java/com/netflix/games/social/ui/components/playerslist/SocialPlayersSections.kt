/*
 * Adapts PlayerListState for SocialPlayersList through type aliases and read-only accessors. The
 * LazyListScope extension passes every argument, in the same order, to addPlayerSection, which
 * emits the section's header and rows.
 */
package com.netflix.games.social.ui.components.playerslist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.components.playerlist.PlayerListState
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.components.playerlist.SectionId
import com.netflix.games.social.ui.components.playerlist.addPlayerSection
import com.netflix.games.social.ui.models.Player
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/** A section of [SocialPlayersList] ([PlayerListState]). */
typealias SocialPlayersSection = PlayerListState

/**
 * Another name for PlayerListType.
 */
typealias SectionType = PlayerListType

/**
 * Maps each PlayerListItem to its player and builds a new list on every call. An empty section
 * gives an empty list.
 */
fun SocialPlayersSection.players(): List<Player> = userMetrics.map { it.player }
/**
 * Returns the section's listType unchanged.
 */
fun SocialPlayersSection.type(): SectionType = listType

/** The section's header and rows ([addPlayerSection]). */
fun LazyListScope.socialPlayersSection(
    section: SocialPlayersSection,
    socialActions: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    view: AppView,
    state: LazyListState,
    onSelect: (Player, Int) -> Unit,
    allowAnimation: Boolean,
    onHeaderClick: ((SectionId) -> Unit)?,
    modifier: Modifier,
    showItems: Boolean,
) = addPlayerSection(section, socialActions, uiHandler, clHandler, view, state, onSelect, allowAnimation, onHeaderClick, modifier, showItems)
