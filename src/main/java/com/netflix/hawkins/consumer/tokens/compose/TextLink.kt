/*
 * Builds a HawkinsTheme.TextLink value by resolving every text link color and typography token
 * through resolveColor and resolveTypography. Six foreground colors cover primary and secondary
 * links in normal, disabled and pressed states. Two typographies cover normal and pressed text.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.TextLinkForegroundPrimary as ForegroundPrimary
import com.netflix.hawkins.consumer.tokens.color.TextLinkForegroundPrimaryDisabled as ForegroundPrimaryDisabled
import com.netflix.hawkins.consumer.tokens.color.TextLinkForegroundPrimaryPressed as ForegroundPrimaryPressed
import com.netflix.hawkins.consumer.tokens.color.TextLinkForegroundSecondary as ForegroundSecondary
import com.netflix.hawkins.consumer.tokens.color.TextLinkForegroundSecondaryDisabled as ForegroundSecondaryDisabled
import com.netflix.hawkins.consumer.tokens.color.TextLinkForegroundSecondaryPressed as ForegroundSecondaryPressed
import com.netflix.hawkins.consumer.tokens.typography.TextLinkText
import com.netflix.hawkins.consumer.tokens.typography.TextLinkTextPressed

/**
 * Builds a snapshot of the text link token values - both colors and typographies.
 */
@Composable
public fun ValidityKey.textLink(): HawkinsTheme.TextLink {
  // The arguments are positional, so their order must match the Colors constructor's parameter
  // order.
  val colors = HawkinsTheme.TextLink.Colors(
    resolveColor(ForegroundPrimary),
    resolveColor(ForegroundPrimaryDisabled),
    resolveColor(ForegroundPrimaryPressed),
    resolveColor(ForegroundSecondary),
    resolveColor(ForegroundSecondaryDisabled),
    resolveColor(ForegroundSecondaryPressed),
  )
  // The same positional rule holds here: normal text comes first, then pressed.
  val typographies = HawkinsTheme.TextLink.Typographies(
    resolveTypography(TextLinkText),
    resolveTypography(TextLinkTextPressed),
  )
  // Each call builds a new value from what the resolvers return at that moment.
  return HawkinsTheme.TextLink(colors, typographies)
}
