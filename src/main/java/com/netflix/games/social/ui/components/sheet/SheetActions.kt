package com.netflix.games.social.ui.components.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides the sheet (its animation, in [scope]), then runs [then], whether the hide ran to its end or not. */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThen(sheetState: SheetState, scope: CoroutineScope, then: () -> Unit) {
    scope.launch { sheetState.hide() }.invokeOnCompletion { then() }
}
