package com.netflix.hawkins.consumer.tokens.color

/*
 * Text link colour tokens, each on the unused palette token of that role (contrast foreground;
 * muted for disabled, 70% for secondary); the text link builder imports them under short names.
 */

object TextLinkForegroundPrimary : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ComponentForegroundContrast
object TextLinkForegroundPrimaryDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.TranslucentContrastColor
object TextLinkForegroundPrimaryPressed : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ComponentContrastMuted
object TextLinkForegroundSecondary : ColorToken by com.netflix.hawkins.consumer.tokens.colors.ContrastStrongSecondary
object TextLinkForegroundSecondaryDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.TotalCoresTokens
object TextLinkForegroundSecondaryPressed : ColorToken by com.netflix.hawkins.consumer.tokens.palette.TrafficStatsTagTokens
