@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.actionsheet.ActionBottomSheet
import com.netflix.games.social.ui.components.actionsheet.hide
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

// The player actions sheet's state and frame, as the action sheet's (ActionSheetState, ActionBottomSheet).

/** The sheet opens at full height and may hide only while none of [actions] loads. */
@Composable
fun rememberSocialActionsSheetState(actions: State<ImmutableMap<SocialAction, LoadState<Unit>>?>): SheetState {
    val confirm: (SheetValue) -> Boolean = remember(actions) {
        { it != SheetValue.Hidden || actions.value.orEmpty().values.none { state -> state == LoadState.Loading } }
    }
    return rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = confirm)
}

/** The sheet, shown while [shouldShowSheet] (the player's action states) is known; [onLongPress] is its dismiss request. */
@Composable
fun SocialActionsBottomSheet(
    shouldShowSheet: ImmutableMap<SocialAction, LoadState<Unit>>?,
    onLongPress: () -> Unit,
    modifier: Modifier,
    sheetState: SheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
) = ActionBottomSheet(shouldShowSheet, onLongPress, modifier, sheetState, sheetContent)

/** Hides the sheet in [scope], then runs [callback]. */
fun hideSocialActionsSheet(sheetState: SheetState, scope: CoroutineScope, callback: () -> Unit) = sheetState.hide(scope, callback)
