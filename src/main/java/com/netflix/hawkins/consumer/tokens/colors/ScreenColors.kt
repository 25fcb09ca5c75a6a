package com.netflix.hawkins.consumer.tokens.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

// The colours the discovery and game detail pages name in this package, on the existing tokens.

/** The discovery page's background gradient: the solid background. */
object GradientBackgroundColor : ColorToken by SolidBackground

/** A multi-headline section's background and its subheadline. */
object SectionBackgroundColor : ColorToken by SolidBackground
object SubheadlineTextColor : ColorToken by MutedForegroundColor

/** Body text: the primary foreground. */
object TextColor : ColorToken by ForegroundColor

/** The token's colour in the current theme, as the content tiles read it. */
@Composable
@ReadOnlyComposable
fun tokenColor(token: ColorToken): Color = resolveColor(token)
