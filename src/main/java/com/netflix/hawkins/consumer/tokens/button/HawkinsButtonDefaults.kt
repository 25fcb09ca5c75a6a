/*
 * Lets a caller replace a button's text colours without building a whole theme. colors packs up to
 * five optional colours into HawkinsButtonContentColors. style reads the current button theme and
 * writes the enabled and disabled colours into the foreground roles, and toColor resolves any
 * token. style and toColor are read-only composables, so they can only be called from composition.
 */
package com.netflix.hawkins.consumer.tokens.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.ValidityKey
import com.netflix.hawkins.consumer.tokens.compose.button
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** A button's content (text) colours per state; null keeps the theme's colour. */
data class HawkinsButtonContentColors(
    val contentColor: Color? = null,
    val contentColorPressed: Color? = null,
    val contentColorHovered: Color? = null,
    val contentColorFocused: Color? = null,
    val contentColorDisabled: Color? = null,
)

/** Builds a button's theme ([HawkinsTheme.Button]) from content colours: [colors], then [style]. */
object HawkinsButtonDefaults

/**
 * Arguments pass by position, so this order must match the constructor's; swapping two of them
 * would still compile, since all are Color?.
 */
fun HawkinsButtonDefaults.colors(
    contentColor: Color? = null,
    contentColorPressed: Color? = null,
    contentColorHovered: Color? = null,
    contentColorFocused: Color? = null,
    contentColorDisabled: Color? = null,
): HawkinsButtonContentColors =
    HawkinsButtonContentColors(contentColor, contentColorPressed, contentColorHovered, contentColorFocused, contentColorDisabled)

/** The current theme's button tokens with the foreground colours [colors] sets. */
@Composable
@ReadOnlyComposable
fun HawkinsButtonDefaults.style(colors: HawkinsButtonContentColors): HawkinsTheme.Button {
    // The current theme's button tokens, either returned as they are or used as the base of the
    // copy.
    val theme = ValidityKey.button()
    val enabled = colors.contentColor
    // A missing disabled colour takes the enabled one: contentColor = White with
    // contentColorDisabled = null paints both roles White.
    val disabled = colors.contentColorDisabled ?: enabled
    // With both null nothing changes, so the theme object itself comes back and no copy is made.
    if (enabled == null && disabled == null) return theme
    // The same pair goes to all five variants, and a null side keeps the theme's value: enabled =
    // null with disabled = Gray changes only the five disabled fields.
    return theme.copy(
        colors = theme.colors.copy(
            foregroundBrand = enabled ?: theme.colors.foregroundBrand,
            foregroundBrandDisabled = disabled ?: theme.colors.foregroundBrandDisabled,
            foregroundPrimary = enabled ?: theme.colors.foregroundPrimary,
            foregroundPrimaryDisabled = disabled ?: theme.colors.foregroundPrimaryDisabled,
            foregroundSecondary = enabled ?: theme.colors.foregroundSecondary,
            foregroundSecondaryDisabled = disabled ?: theme.colors.foregroundSecondaryDisabled,
            foregroundSupplemental = enabled ?: theme.colors.foregroundSupplemental,
            foregroundSupplementalDisabled = disabled ?: theme.colors.foregroundSupplementalDisabled,
            foregroundTertiary = enabled ?: theme.colors.foregroundTertiary,
            foregroundTertiaryDisabled = disabled ?: theme.colors.foregroundTertiaryDisabled,
        ),
    )
}

/** The token's colour in the current theme. */
@Composable
@ReadOnlyComposable
fun ColorToken.toColor(): Color = resolveColor(this)
