/*
 * Turns a number token into a Compose Dp for whichever theme LocalHawkinsTheme provides. It falls
 * back to the base theme's value and throws IllegalArgumentException when neither theme has one.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken

@Composable
@ReadOnlyComposable
public fun resolveDimension(metric: NumberToken): Dp {
    val theme: HawkinsTheme = LocalHawkinsTheme.current
    // Use the base theme's value when the current theme defines none.
    val value: Int = if (metric.valuesByTheme().get(theme) == null) {
        metric.valuesByTheme().get(HawkinsTheme.Base)
            ?: throw IllegalArgumentException("Could not find base dimension value")
    } else {
        metric.valuesByTheme().get(theme)
            ?: throw IllegalArgumentException("Could not find " + theme + " dimension value")
    }
    // The stored integer is read as density-independent pixels, so a token value of 8 becomes
    // 8.dp.
    return value.dp
}
