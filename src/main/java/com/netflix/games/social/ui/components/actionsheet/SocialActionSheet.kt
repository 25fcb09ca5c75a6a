package com.netflix.games.social.ui.components.actionsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialTypes
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.Loadable
import com.netflix.games.social.ui.components.actionsheet.content.ActionSheetContent
import com.netflix.games.social.ui.events.sheet.ActionSheetClEvent
import com.netflix.games.social.ui.events.sheet.ActionSheetUiEvent
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet that shows the social actions available for a player.
 *
 * @param playerPair A [Pair] of the source [AppView] and the loadable player the sheet is shown for.
 * @param uiEventHandler [UiEventHandler]
 * @param clEventHandler [ClEventHandler]
 * @param actionsMap The actions of each player, keyed by the player id.
 * @param sheetScope [CoroutineScope] used to hide the sheet.
 * @param modifier [Modifier]
 * @param extras Passed on to the sheet content.
 */
@Composable
fun SocialActionSheet(
    playerPair: Pair<AppView, Loadable<PlayerModel>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actionsMap: ImmutableMap<String,
        ImmutableMap<SocialAction, Loadable<Unit>>>,
    sheetScope: CoroutineScope,
    modifier: Modifier = Modifier,
    extras: SocialTypes.ContentExtras? = null
) {
    // A Loading player returns before this point, so any other non-Success state still shows the
    // sheet, but with no player and therefore no actions.
    val (appView, playerLoadable) = playerPair
    // Nothing is shown while the player is still loading
    if (playerLoadable is Loadable.Loading) return
    val player = if (playerLoadable is Loadable.Success) playerLoadable.data else null

    // rememberUpdatedState keeps one State instance across recompositions, so the hide check
    // remembered against it reads the current actions map rather than the one from the first
    // composition.
    val actionsState = rememberUpdatedState(player?.playerId?.let { actionsMap[it] })
    val sheetState = rememberActionSheetState(actionsState)

    ActionBottomSheet(
        actionsState.value,
        {
            // The close event needs a player. The dismiss below is sent even when there is none.
            if (player != null) {
                clEventHandler.onClEvent(
                    ActionSheetClEvent.Close(player, appView, AppView.blockPlayer)
                )
            }
            // A dismiss from outside the sheet always reports true as handled.
            uiEventHandler.onUiEvent(ActionSheetUiEvent.Dismiss(true))
        },
        modifier,
        sheetState,
    ) {
        ActionSheetContent(
            playerPair,
            uiEventHandler,
            clEventHandler,
            actionsState.value,
            { handled, followUp ->
                // Hide the sheet first, then report the result
                sheetState.hide(sheetScope) {
                    // Runs after the hide job ends, even if the hide was cancelled.
                    uiEventHandler.onUiEvent(ActionSheetUiEvent.Dismiss(handled, followUp))
                }
            },
            extras = extras,
        )
    }
}
