/*
 * Holds one composable lambda for the dropdown box, which renders a BoxPlaceholder.
 */
package com.netflix.games.social.ui.components.bottomsheet.common

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.bottomsheet.BoxPlaceholder

/**
 * Dropdown box content.
 */
object DropdownBoxContent {

    /**
     * Needs a BoxWithConstraintsScope receiver, so call it from inside a BoxWithConstraints block.
     */
    val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        BoxPlaceholder()
    }
}
