/*
 * Draws one divider line in Compose. The emphasis picks one of two border colors from the theme,
 * and the orientation decides whether the line spans the width or the height. The default theme is
 * built by resolving the divider tokens at each call, but this function reads only the two border
 * colors and the border width from it. The caller's modifier sizes an outer Box, and the line is
 * drawn as an inner Box centered within it.
 */
package com.netflix.hawkins.consumer.component.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.b.Orientation
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.DividerBorderHigh as BorderHighColor
import com.netflix.hawkins.consumer.tokens.color.DividerBorderLow as BorderLowColor
import com.netflix.hawkins.consumer.tokens.color.DividerForeground as ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.compose.resolveDimension
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.consumer.tokens.dimension.DividerBorderWidth as BorderWidthDimension
import com.netflix.hawkins.consumer.tokens.dimension.DividerSpaceBetween as SpaceBetweenDimension
import com.netflix.hawkins.consumer.tokens.typography.DividerText as TextTypography
import com.netflix.hawkins.internal.hawkinsModifier as dividerLayout

/**
 * Composable for Hawkins Divider
 *
 * [modifier] applied to the divider
 * [orientation] orientation of the divider, default is horizontal
 * [emphasis] high by default
 * [dividerTheme] consumable theme tokens
 */
@Composable
fun HawkinsDivider(
        modifier: Modifier = Modifier,
        orientation: Orientation = Orientation.Horizontal,
        emphasis: Emphasis = Emphasis.High,
        dividerTheme: HawkinsTheme.Divider = HawkinsTheme.Divider(
                HawkinsTheme.Divider.Colors(
                        resolveColor(BorderHighColor),
                        resolveColor(BorderLowColor),
                        resolveColor(ForegroundColor),
                ),
                HawkinsTheme.Divider.Dimensions(
                        resolveDimension(BorderWidthDimension),
                        resolveDimension(SpaceBetweenDimension),
                ),
                HawkinsTheme.Divider.Typographies(
                        resolveTypography(TextTypography),
                )
        ),
) {
    // The when is exhaustive over Emphasis, so a new enum value will not compile until it is
    // mapped to a color here.
    val color = when (emphasis) {
        Emphasis.High -> {
            dividerTheme.colors.borderHigh
        }
        Emphasis.Low -> {
            dividerTheme.colors.borderLow
        }
    }

    // The TopStart alignment does not place the line, because the inner Box sets its own Center
    // alignment.
    Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
    ) {
        // This chain starts from a fresh Modifier, so the caller's modifier affects only the outer
        // Box and never the line itself.
        val dividerModifier = Modifier
                .dividerLayout()
                .align(Alignment.Center)
                .let {
                    // The thickness comes from dimensions.borderWidth in both orientations, and
                    // the length fills the available space.
                    when (orientation) {
                        // For example, in a box 200dp wide with a 1dp border width, the line is
                        // 200 by 1dp and is centered vertically.
                        Orientation.Horizontal ->
                            it
                                    .fillMaxWidth()
                                    .height(dividerTheme.dimensions.borderWidth)
                        // A vertical line is only as tall as the height the outer Box receives, so
                        // callers must give it a height.
                        Orientation.Vertical ->
                            it
                                    .fillMaxHeight()
                                    .width(dividerTheme.dimensions.borderWidth)
                    }
                }
        // The background is added after sizing, so it paints exactly the line's bounds.
        Box(modifier = dividerModifier.background(color))
    }
}
