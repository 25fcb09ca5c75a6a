/*
 * Each section composable takes a LoadState of a player and shows its sheet only while that state
 * is not Idle. It looks up that player's action states by id, converts both the player state and
 * each action state to the type its sheet reads (global, request or report), and routes the
 * sheet's closing back through the same UiEventHandler. The helpers below share this work, so the
 * three sections differ only in their sheet and in the conversion they apply.
 */
package com.netflix.games.social.ui.components.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.config.SheetDismissConfig
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.options.SectionOptions
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.playercard.sheet.SocialPlayerCard
import com.netflix.games.social.ui.components.sheet.block.BlockConfirmationSheet
import com.netflix.games.social.ui.components.sheet.report.ReportSheet
import com.netflix.games.social.ui.events.sheet.ActionSheetUiEvent
import com.netflix.games.social.ui.mapStates
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.toGlobalState
import com.netflix.games.social.ui.toReportMetric
import com.netflix.games.social.ui.toRequestState
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope

// The in-game social screen's three sections: the player card, the block confirmation and the
// report sheet, each shown (at the bottom, on the sheet's surface) while its player is set. A
// sheet's closing reaches the screen as ActionSheetUiEvent.Dismiss.

private typealias ActionStates = ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>

/**
 * Only a Success state carries a player, and that player's id keys the outer map. For example,
 * Success with id "p1" returns this["p1"]. Any other state, or an id with no entry, gives an empty
 * map, so the sheet always gets a map.
 */
private fun ActionStates.of(state: LoadState<SocialPlayer>) = (state as? LoadState.Success)?.let { this[it.data.id] } ?: persistentMapOf()

/**
 * Returns a lambda shaped like a sheet's onSheetDismissed. Each call wraps both arguments in a
 * Dismiss event and sends it to this handler.
 */
private fun UiEventHandler.dismiss(): (Boolean, UiEvent?) -> Unit = { handled, followUp -> onUiEvent(ActionSheetUiEvent.Dismiss(handled, followUp)) }

/**
 * The arguments are positional, so closeClick, primaryActionSuccess and secondaryActionClick must
 * keep the order of SheetDismissConfig's parameters.
 */
private fun SectionOptions.toDismissConfig() = SheetDismissConfig(closeClick, primaryActionSuccess, secondaryActionClick)

@Composable
private fun SectionSurface(shown: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    // A hidden section emits nothing. It takes no space, and its sheet leaves composition along
    // with any state the sheet remembers.
    if (!shown) return
    // The Box fills all the available space and aligns its child to the bottom center. The
    // caller's modifier goes to the Surface, not to this Box.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Only the top corners are rounded, at 16dp each. The surface spans the full width.
        Surface(modifier.fillMaxWidth(), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), resolveColor(SurfaceColor)) { content() }
    }
}

/** The player card of [state]'s player. */
@Composable
fun SocialHeaderSection(
    state: LoadState<SocialPlayer>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    actionStates: ActionStates,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) = SectionSurface(state != LoadState.Idle, modifier) {
    // The card reads global states, so both the player state and each of its action states are
    // converted with toGlobalState.
    SocialPlayerCard(
        state.toGlobalState(), uiEventHandler, clEventHandler, appView,
        actionStates.of(state).mapStates { it.toGlobalState() }, onSheetDismissed = uiEventHandler.dismiss(),
    )
}

/** The block confirmation of the player [state] holds, opened from its view. */
@Composable
fun PrimarySocialSection(
    state: Pair<AppView, LoadState<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actionStates: ActionStates,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
    options: SectionOptions? = null,
) = SectionSurface(state.second != LoadState.Idle, modifier) {
    // The pair keeps the opening view together with the converted player state. With no options,
    // dismissConfig is null.
    BlockConfirmationSheet(
        state.first to state.second.toRequestState(), uiEventHandler, clEventHandler,
        actionStates.of(state.second).mapStates { it.toRequestState() }, uiEventHandler.dismiss(), dismissConfig = options?.toDismissConfig(),
    )
}

/** The report sheet of the player [state] holds, opened from its view. */
@Composable
fun SecondarySocialSection(
    state: Pair<AppView, LoadState<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actionStates: ActionStates,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
    options: SectionOptions? = null,
) = SectionSurface(state.second != LoadState.Idle, modifier) {
    // The report sheet takes its action states before the handlers, and its dismiss config goes
    // under the parameter named metrics.
    ReportSheet(
        state.first to state.second.toReportMetric(), actionStates.of(state.second).mapStates { it.toReportMetric() },
        uiEventHandler, clEventHandler, uiEventHandler.dismiss(), metrics = options?.toDismissConfig(),
    )
}
