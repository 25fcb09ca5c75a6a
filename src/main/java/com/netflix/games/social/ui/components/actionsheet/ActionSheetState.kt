/*
 * Helpers for the social action bottom sheet: an extension that runs a callback once hiding
 * finishes, a remembered sheet state that can refuse to hide, and a loading spinner. The sheet
 * state reads the actions State's current value on each attempt to reach Hidden, so later changes
 * to the action map take effect without rebuilding the sheet state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.actionsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.Loadable
import com.netflix.games.social.ui.canHideSheet
import com.netflix.hawkins.consumer.component.progress.ProgressSpinner
import com.netflix.hawkins.consumer.component.progress.SpinnerVariant
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides the sheet and runs the given callback. */
fun SheetState.hide(scope: CoroutineScope, callback: () -> Unit) {
    // invokeOnCompletion fires when the launched job ends, normally or by cancellation, so the
    // callback still runs if the hide animation is interrupted.
    scope.launch { hide() }.invokeOnCompletion { callback() }
}

/** Remembers the action sheet state with a confirmValueChange. */
@Composable
fun rememberActionSheetState(
    actionsState: State<ImmutableMap<SocialAction, Loadable<Unit>>?>
): SheetState {
    // Hiding the sheet is only allowed when the current actions permit it
    val confirmValueChange: (SheetValue) -> Boolean =
        remember(actionsState) {
            { sheetValue ->
                if (sheetValue == SheetValue.Hidden) canHideSheet(actionsState.value) else true
            }
        }
    // With partial expansion skipped, the sheet moves only between Hidden and Expanded, and a
    // false from confirmValueChange keeps it expanded.
    return rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = confirmValueChange
    )
}

/** Shows a progress indicator while the actions are loading. */
@Composable
fun BoxWithConstraintsScope.ActionSheetLoadingIndicator() {
    // When overWidthThreshold returns true the box is 120.dp tall, otherwise 180.dp.
    val isTallDevice = this.overWidthThreshold()
    // Responsive size for indicator box based on device width
    val indicatorBoxHeight = if (isTallDevice) 120.dp else 180.dp
    Box(modifier = Modifier.fillMaxWidth().height(indicatorBoxHeight)) {
        // The 56.dp spinner sits centred inside the full-width box, so the box height sets the
        // spacing around it.
        ProgressSpinner(
            modifier = Modifier.size(56.dp).align(Alignment.Center),
            variant = SpinnerVariant.Standard,
            strokeWidth = 2.dp
        )
    }
}
