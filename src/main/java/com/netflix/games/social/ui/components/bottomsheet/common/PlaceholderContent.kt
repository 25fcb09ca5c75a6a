/*
 * Provides composable lambdas with empty bodies, so passing one as box content draws nothing
 * inside the BoxWithConstraints block.
 */
package com.netflix.games.social.ui.components.bottomsheet.common

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.models.UiModel

/**
 * Empty placeholder contents.
 */
object PlaceholderContent {
    /**
     * Emits no UI, like the next two lambdas.
     */
    val diffContent: @Composable BoxWithConstraintsScope.() -> Unit = {

    }
    val metricContent: @Composable BoxWithConstraintsScope.() -> Unit = {

    }
    val setContent: @Composable BoxWithConstraintsScope.() -> Unit = {

    }

    /**
     * Private and takes a UiModel, so it can only be invoked from inside this object.
     */
    private val withMetricContent: @Composable BoxWithConstraintsScope.(UiModel) -> Unit = {
    }
}
