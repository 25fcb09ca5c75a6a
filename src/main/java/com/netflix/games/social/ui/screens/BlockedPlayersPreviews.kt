/*
 * Provides the blocked players screen's preview data and a screen composable that hands all of its
 * arguments, unchanged and in the same order, to BlockedPlayersScreenPreview.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.blocked.BlockedPlayersScreenPreview
import com.netflix.games.social.ui.blocked.emptySections
import com.netflix.games.social.ui.blocked.sampleSections
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.PlayerSection
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList

/* The blocked players screen's previews ([BlockedPlayersContent]): its sample sections, and the screen. */
internal fun previewBlockedPlayers(): PersistentList<PlayerSection> = sampleSections

/**
 * Returns emptySections instead of sampleSections, so a preview can be given the other list of
 * sections.
 */
internal fun previewBlockedPlayersAlternate(): PersistentList<PlayerSection> = emptySections

/**
 * The arguments are passed by position. Several of them share a type: three Booleans and the two
 * Pair requests. If either parameter list is reordered, those values would be swapped without any
 * compile error.
 */
@Composable
internal fun BlockedPlayersScreen(
    pinAuthSuccess: Boolean,
    isScreenLocked: Boolean,
    isConnected: Boolean,
    error: ShowError?,
    sections: PersistentList<PlayerSection>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    playerState: RequestState<SocialPlayer>?,
    primaryRequest: Pair<AppView, RequestState<SocialPlayer>>?,
    secondaryRequest: Pair<AppView, RequestState<SocialPlayer>>?,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, RequestState<Unit>>>,
    modifier: Modifier,
) = BlockedPlayersScreenPreview(
    pinAuthSuccess, isScreenLocked, isConnected, error, sections, uiEventHandler, clEventHandler, appView,
    playerState, primaryRequest, secondaryRequest, actionStates, modifier,
)
