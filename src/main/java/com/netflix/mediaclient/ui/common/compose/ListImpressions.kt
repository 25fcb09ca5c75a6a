package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier

/** Calls [onImpression] with [key] once, the first time the list's row is laid out on screen. */
fun Modifier.impression(key: String, state: LazyListState, onImpression: (String) -> Unit): Modifier =
    impression { onImpression(key) }
