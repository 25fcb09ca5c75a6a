/*
 * Exposes two composable lambdas that need a BoxWithConstraintsScope receiver, so callers invoke
 * them inside a BoxWithConstraints block.
 */
package com.netflix.games.social.ui.components.bottomsheet.common

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.bottomsheet.BoxPlaceholder
import com.netflix.games.social.ui.models.UiModel

/**
 * Action content and its placeholder.
 */
object ActionContent {
    /**
     * Takes no model and draws a BoxPlaceholder.
     */
    val placeholder: @Composable BoxWithConstraintsScope.() -> Unit = {
        BoxPlaceholder()
    }

    /**
     * Called with a UiModel, bound as action, and renders ContentPlaceholder in the box.
     */
    val content: @Composable BoxWithConstraintsScope.(UiModel) -> Unit = { action ->
        ContentPlaceholder()
    }
}
