/*
 * Shows the blocked players screen. BlockedPlayersScreen reads handlers and the app view from
 * BlockedPlayersViewModel and collects its flows into Compose state. It wraps the single nullable
 * blocked section into a list and hands everything to BlockedPlayersContent. BlockedPlayersContent
 * forwards to PlayerListScreen with a title resource, search off, the back button on and empty
 * content slots. The preview entry point reuses that same private content with fixed flags, and
 * the sample lists give previews one populated section and one empty section.
 */
package com.netflix.games.social.ui.blocked

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.PlayerSection
import com.netflix.games.social.ui.components.sections.PlayerSectionType
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlin.collections.emptyList

// Sample data: one section holding a single connected player.
val sampleSections = persistentListOf(
    PlayerSection(
        feed = PlayerSectionType.MyFriend,
        friends = persistentListOf(
            PlayerListItem.PlayerRow(
                SocialPlayer(
                    "1",
                    "name",
                    "handle",
                    Presence.Away,
                    emptyList(),
                    SocialRelationship.CONNECTED,
                ),
            ),
        ),
    ),
)

// Sample data: one section without players.
val emptySections = persistentListOf(
    PlayerSection(
        feed = PlayerSectionType.MyFriend,
        friends = persistentListOf(),
    ),
)

// Renders the content with the flags fixed to false, false, true; the flag parameters are ignored.
@Composable
fun BlockedPlayersScreenPreview(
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
) {
    // Because the three flag arguments are dropped here, preview callers can vary only the error,
    // sections, handlers, request states and action states.
    BlockedPlayersContent(
        pinAuthSuccess = false,
        isScreenLocked = false,
        isConnected = true,
        error = error,
        sections = sections,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        appView = appView,
        playerState = playerState,
        primaryRequest = primaryRequest,
        secondaryRequest = secondaryRequest,
        actionStates = actionStates,
        modifier = modifier,
    )
}

/**
 * Any emission from a collected flow recomposes this function and rebuilds the arguments passed
 * down to the shared content.
 */
@Composable
fun BlockedPlayersScreen(
    viewModel: BlockedPlayersViewModel,
    modifier: Modifier = Modifier,
) {
    // These three values come from plain calls rather than flows, so each recomposition calls the
    // view model again instead of observing changes.
    val uiEventHandler = viewModel.uiEventHandler()
    val clEventHandler = viewModel.clEventHandler()
    val appView = viewModel.appView()

    // The overload without an initial value needs a StateFlow, so these values start from the
    // flow's current value. Collection runs only while the lifecycle is at least STARTED and stops
    // when it drops below.
    val isScreenLocked by (viewModel.isScreenLocked()
        .collectAsStateWithLifecycle())
    val pinAuthSuccess by (viewModel.pinAuthSuccess()
        .collectAsStateWithLifecycle())
    val isConnected by (viewModel.isConnected()
        .collectAsStateWithLifecycle())
    val error by (viewModel.error()
        .collectAsStateWithLifecycle())
    // This flow is collected with an explicit initial value of null, so section stays null until
    // the first emission arrives.
    val section by (viewModel.blockedPlayersSection()
        .collectAsStateWithLifecycle(initialValue = null))
    val playerState by (viewModel.playerState()
        .collectAsStateWithLifecycle())
    val primaryRequest by (viewModel.primaryRequest()
        .collectAsStateWithLifecycle())
    val secondaryRequest by (viewModel.secondaryRequest()
        .collectAsStateWithLifecycle())
    val actionStates by (viewModel.actionStates()
        .collectAsStateWithLifecycle())

    // The screen gets zero or one section: null becomes an empty list, and a single section S
    // becomes a list of one element, [S].
    val sections = section?.let { persistentListOf(it) } ?: persistentListOf()
    BlockedPlayersContent(
        pinAuthSuccess = pinAuthSuccess,
        isScreenLocked = isScreenLocked,
        isConnected = isConnected,
        error = error,
        sections = sections,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        appView = appView,
        playerState = playerState,
        primaryRequest = primaryRequest,
        secondaryRequest = secondaryRequest,
        actionStates = actionStates,
        modifier = modifier,
    )
}

/**
 * This private content is shared by the real screen and the preview, so it is the single place
 * where the fixed title and display options are set.
 */
@Composable
private fun BlockedPlayersContent(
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
    modifier: Modifier = Modifier,
) {
    // Arguments up to modifier are positional, so their order must follow PlayerListScreen's own
    // parameters. Here isScreenLocked, isConnected and error come before pinAuthSuccess, unlike
    // this function's declaration order. The trailing named arguments turn search off and the back
    // button on, and pass empty lambdas for both content slots.
    PlayerListScreen(
        stringResource(R.string.social_blocked_players_screen_title),
        isScreenLocked,
        isConnected,
        error,
        pinAuthSuccess,
        sections,
        uiEventHandler,
        clEventHandler,
        appView,
        playerState,
        primaryRequest,
        secondaryRequest,
        actionStates,
        modifier,
        showSearch = false,
        showBackButton = true,
        animatedContent = {},
        content = {},
    )
}
