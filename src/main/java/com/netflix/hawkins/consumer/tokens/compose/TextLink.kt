package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ForegroundPrimary
import com.netflix.hawkins.consumer.tokens.color.ForegroundPrimaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ForegroundPrimaryPressed
import com.netflix.hawkins.consumer.tokens.color.ForegroundSecondary
import com.netflix.hawkins.consumer.tokens.color.ForegroundSecondaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ForegroundSecondaryPressed
import com.netflix.hawkins.consumer.tokens.typography.TextLinkText
import com.netflix.hawkins.consumer.tokens.typography.TextLinkTextPressed

/**
 * Builds a snapshot of the text link token values - both colors and typographies.
 */
@Composable
public fun ValidityKey.textLink(): HawkinsTheme.TextLink {
  // Arguments are positional, so this order must match the Colors parameters; swapping two entries
  // of the same type would still compile.
  val colors = HawkinsTheme.TextLink.Colors(
    ForegroundPrimary.color(),
    ForegroundPrimaryDisabled.color(),
    ForegroundPrimaryPressed.color(),
    ForegroundSecondary.color(),
    ForegroundSecondaryDisabled.color(),
    ForegroundSecondaryPressed.color(),
  )
  // The same positional rule applies: the plain style comes first, then the pressed one.
  val typographies = HawkinsTheme.TextLink.Typographies(
    TextLinkText.textStyle(),
    TextLinkTextPressed.textStyle(),
  )
  return HawkinsTheme.TextLink(colors, typographies)
}
