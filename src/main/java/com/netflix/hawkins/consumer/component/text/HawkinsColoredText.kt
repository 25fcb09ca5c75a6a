/*
 * Wraps HawkinsText with body typography fixed; callers pick only string, colour and modifier.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography

/** Body text in [color]. */
@Composable
fun HawkinsColoredText(text: String, color: Color, modifier: Modifier = Modifier) {
    // An unspecified colour still falls back through the style's colour.
    HawkinsText(text = text, color = color, style = BodyTypography, modifier = modifier)
}
