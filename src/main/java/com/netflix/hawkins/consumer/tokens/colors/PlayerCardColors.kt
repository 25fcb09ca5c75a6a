/*
 * Gives the social player card its colour names, each object delegating to an existing colour
 * token so it follows that token in every theme and mode; the secondary text colour is instead
 * resolved to a Compose Color on the spot.
 */
package com.netflix.hawkins.consumer.tokens.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ComponentGreyMid
import com.netflix.hawkins.consumer.tokens.color.ComponentPlaceholder
import com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/* Colours of the social player card. */
object ChipBackgroundColor : ColorToken by ComponentGreyMid
object IconTintColor : ColorToken by MutedForegroundColor
object PlaceholderBackgroundColor : ColorToken by ComponentPlaceholder

/**
 * A Color, not a token: the getter resolves MutedForegroundColor against the current theme on
 * every read, so it can only be read inside composition.
 */
val SecondaryTextColor: Color
    @Composable @ReadOnlyComposable get() = resolveColor(MutedForegroundColor)
