/*
 * Wraps DefaultContent in a composable lambda that can be passed as box content.
 */
package com.netflix.games.social.ui.components.bottomsheet.common

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * Box content showing the default content.
 */
object HashCodeContent {

    /**
     * Runs with a BoxWithConstraintsScope receiver.
     */
    val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        DefaultContent()
    }
}
