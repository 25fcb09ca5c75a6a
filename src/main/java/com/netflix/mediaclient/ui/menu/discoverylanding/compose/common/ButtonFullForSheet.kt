/*
 * Draws a full-width, rounded card button for bottom sheets, with an icon followed by a text
 * label, all colored from Hawkins theme tokens. The main composable installs the chosen theme and
 * a ripple configuration as composition locals, so everything inside the card resolves colors
 * against that theme. Disabling the button dims only the icon and label. The preview composables
 * place the button on the theme's background color. rippleConfiguration turns one token color into
 * a Material 3 ripple setup.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.theme.themeColors
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.SampleIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundDisabledColor
import com.netflix.hawkins.consumer.tokens.color.RippleColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.theme.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.theme.colorFor
import com.netflix.hawkins.consumer.tokens.b.FunctionalMediumTypography

/** 
 * Use for bottom sheet action, requires 1 string.
 */
@Composable
fun ButtonFullForSheet(text: String, iconName: HawkinsIcon, modifier: Modifier = Modifier, enabled: Boolean = true, theme: Theme = LocalHawkinsTheme.current, onClick: () -> Unit = { }) {
    // The theme passed in overrides the ambient one for all descendants, and the ripple is derived
    // from that same theme's RippleColor token, so a Dark theme gets a dark-theme ripple even on a
    // light screen.
    CompositionLocalProvider(LocalHawkinsTheme provides theme, LocalRippleConfiguration provides rippleConfiguration(colorFor(RippleColor, themeColors(theme)))) {
        val shape = RoundedCornerShape(16.dp)
        // Enabled and disabled containers share SurfaceColor, so the card background stays the
        // same when disabled.
        val cardColors = CardDefaults.cardColors(
          containerColor = colorFor(SurfaceColor, themeColors(theme)),
          disabledContainerColor = colorFor(SurfaceColor, themeColors(theme))
        )
        // The caller's modifier is applied first, then full width and the Button semantics role,
        // so accessibility services announce the card as a button.
        val cardModifier = modifier
          .fillMaxWidth()
          .semantics { role = Role.Button }

        Card(
            onClick = onClick,
            modifier = cardModifier,
            enabled = enabled,
            shape = shape,
            colors = cardColors
        ) {
            // Icon and label share the same color token, dimmed when disabled
            val contentColor = if (enabled) {
                ForegroundColor
            } else {
                ForegroundDisabledColor
            }

            Row(
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(
                      horizontal = 16.dp,
                      vertical = 10.dp
                  ),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon needs a resolved Color, so the token is looked up in the theme's
                // palette here, while HawkinsText receives the token itself.
                val iconTint = colorFor(contentColor, themeColors(theme))
                HawkinsIconView(
                    iconName,
                    null,
                    size = HawkinsIconSize.Standard,
                    tint = iconTint
                )
                // Adds a fixed 12dp gap between the icon and the label.
                Spacer(modifier = Modifier.width(12.dp))

                // The label is capped at three lines, and the card's height grows with the wrapped
                // text up to that limit.
                HawkinsText(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = contentColor,
                    typography = FunctionalMediumTypography,
                    maxLines = 3
                )
            }
        }
    }
}

/**
 * The fixed SampleIcon and the themed background Box let each preview show the surface-colored
 * card against the page color it would sit on.
 */
@Composable
fun ButtonFullForSheetPreview(theme: Theme, text: String, modifier:  Modifier = Modifier, enabled: Boolean = true) {
    Box(
      modifier = modifier.background(colorFor(BackgroundColor, themeColors(theme)))
    ) {
        ButtonFullForSheet(text = text, iconName = SampleIcon, enabled = enabled, theme = theme)
    }
}

/**
 * The previews cover light, dark, dark disabled and dark with long text.
 */
@Composable
fun ButtonFullForSheetLightPreview() {
    ButtonFullForSheetPreview(Theme.Light, "Sheet button")
}

@Composable
fun ButtonFullForSheetDarkDisabledPreview() {
    ButtonFullForSheetPreview(Theme.Dark, "Sheet button", enabled = false)
}

@Composable
fun ButtonFullForSheetDarkPreview() {
    ButtonFullForSheetPreview(Theme.Dark, "Sheet button")
}

/**
 * This text is long enough to wrap, which shows the three-line limit and the icon staying
 * vertically centered.
 */
@Composable
fun ButtonFullForSheetLongTextDarkPreview() {
    ButtonFullForSheetPreview(
      theme = Theme.Dark,
      text = "howdy this is a sheet button that spans across the whole sheet again this is a sheet button that spans across the whole sheet"
    )
}

/**
 * Splits one color into an opaque ripple color plus alpha values. For example, a token with alpha
 * 0.2 gives the same RGB at alpha 1.0, pressed and focused alpha 0.2, hovered alpha 0.08 and
 * dragged alpha 0.16.
 */
fun rippleConfiguration(color: Color): RippleConfiguration {
    val rippleColor = color.copy(alpha = 1.0f)
    val pressedAlpha = color.alpha
    val focusedAlpha = color.alpha
    val alpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = focusedAlpha,
        hoveredAlpha = 0.08f,
        pressedAlpha = pressedAlpha
    )
    return RippleConfiguration(color = rippleColor, rippleAlpha = alpha)
}
