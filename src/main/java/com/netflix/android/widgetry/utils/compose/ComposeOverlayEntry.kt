package com.netflix.android.widgetry.utils.compose

import androidx.compose.runtime.Composable

/**
 * Items saved and shown when showNext is called.
 */
internal class ComposeOverlayEntry(val content: @Composable () -> Unit, val onDispose: () -> Unit)
