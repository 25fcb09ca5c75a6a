/*
 * Shows the actions bottom sheet for one player profile. It unpacks the app view and the player's
 * load state and renders nothing while loading. Otherwise it looks up that player's per-action
 * load states in postArgsMap by id and wraps the result in an updated State, which feeds the sheet
 * state, the show argument and the sheet content. A long press reports a click metric and asks for
 * the sheet to be shown. The content's dismiss callback hides the sheet through the given
 * coroutine scope and then reports the new visibility and any chosen action.
 */
package com.netflix.games.social.ui.components.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialConfig
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.common.events.SocialClEvent
import com.netflix.games.social.ui.common.events.SocialUiEvent
import com.netflix.games.social.ui.components.actions.content.SocialActionsSheetContent
import com.netflix.games.social.ui.models.PlayerProfile
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlin.Pair

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerActionsSheet(
    metricArgs: Pair<AppView?, LoadState<PlayerProfile>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    postArgsMap: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    focusRequester: CoroutineScope,
    modifier: Modifier = Modifier,
    builderBlocId: SocialConfig.Options? = null
) {
    val (appView, metric) = metricArgs
    // Nothing is shown while the player is still loading.
    if (metric is LoadState.Loading) {
        return
    }
    // Any state other than Success, such as an error, leaves player null, but the sheet is still
    // composed below.
    val player = (metric as? LoadState.Success<PlayerProfile>)?.data
    // This is null when there is no player or the map has no entry for its id, e.g. id "p1" absent
    // gives null.
    val actionsMap =
        player?.id?.let { id ->
            postArgsMap[id]
        }

    // The same State object is kept across recompositions and only its value changes, so lambdas
    // reading currentPostMap.value later see the newest map, not the one captured at first
    // composition.
    val currentPostMap = rememberUpdatedState(newValue = actionsMap)

    val sheetState = rememberSocialActionsSheetState(currentPostMap)
    val shouldShowSheet = currentPostMap.value

    // The long-press lambda captures the player and appView from this composition.
    SocialActionsBottomSheet(
        shouldShowSheet = shouldShowSheet,
        onLongPress =
            {
                showActionsSheet(
                    player = player,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    appView = appView,
                )
            },
        modifier = modifier,
        sheetState = sheetState,
        sheetContent = {
            SocialActionsSheetContent(
                metricArgs,
                currentPostMap.value,
                uiEventHandler,
                clEventHandler,
                { visible, action -> dismissActionsSheet(sheetState, focusRequester, uiEventHandler, visible, action) },
                builderBlocId = builderBlocId,
            )
        },
    )
}

/**
 * The visibility request is sent even when player is null; only the metric event needs a loaded
 * player.
 */
private fun showActionsSheet(
    player: PlayerProfile?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView?
) {
    player?.let {
        // The metric names AppView.reportPlayer as the target view.
        clEventHandler.onClEvent(SocialClEvent.PlayerActionClicked(it, appView, AppView.reportPlayer))
    }
    uiEventHandler.onUiEvent(SocialUiEvent.BottomSheetVisibilityChanged(shouldShow = true))
}

// Hides the sheet first, then reports the visibility change.
@OptIn(ExperimentalMaterial3Api::class)
private fun dismissActionsSheet(
    bottomSheetState: SheetState,
    focusRequester: CoroutineScope,
    uiEventHandler: UiEventHandler,
    shouldShow: Boolean,
    action: SocialUiEvent?
) {
    // shouldShow and action come unchanged from the sheet content's callback and are sent only
    // from the trailing lambda.
    hideSocialActionsSheet(
        bottomSheetState,
        focusRequester
    ) { sendSheetVisibility(uiEventHandler, shouldShow, action) }
}

/**
 * Unlike the show path, which sends only shouldShow = true, this forwards both the flag and an
 * optional action.
 */
private fun sendSheetVisibility(
    uiEventHandler: UiEventHandler,
    shouldShow: Boolean,
    action: SocialUiEvent?
) {
    uiEventHandler.onUiEvent(
        SocialUiEvent.BottomSheetVisibilityChanged(
            shouldShow = shouldShow,
            action = action
        )
    )
}
