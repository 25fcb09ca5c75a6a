/*
 * Wraps composable content in a Material 3 theme whose colours, text styles and ripple come from
 * design tokens. A Boolean picks a ThemeMode once. That mode feeds the ripple configuration and is
 * then handed to the content lambda, so content and ripple see the same mode. MaterialTheme is set
 * up first with the ripple provider inside it, so the content runs under both.
 */
package com.netflix.ui.theme

import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.netflix.hawkins.consumer.component.ripple.ThemeColor as RippleStyle
import com.netflix.hawkins.consumer.component.ripple.themeRippleConfiguration as rippleConfiguration
import com.netflix.hawkins.consumer.tokens.ThemeMode
import com.netflix.hawkins.consumer.tokens.color.AccentColor
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.OnAccentColor
import com.netflix.hawkins.consumer.tokens.color.RippleColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography as resolveTextStyle
import com.netflix.hawkins.consumer.tokens.typography.BodyLargeText
import com.netflix.hawkins.consumer.tokens.typography.BodyMediumText
import com.netflix.hawkins.consumer.tokens.typography.BodySmallText
import com.netflix.hawkins.consumer.tokens.typography.DisplayLargeText
import com.netflix.hawkins.consumer.tokens.typography.DisplayText
import com.netflix.hawkins.consumer.tokens.typography.HeadlineLargeText
import com.netflix.hawkins.consumer.tokens.typography.HeadlineText
import com.netflix.hawkins.consumer.tokens.typography.LabelLargeText
import com.netflix.hawkins.consumer.tokens.typography.LabelText
import com.netflix.hawkins.consumer.tokens.typography.TitleLargeText
import com.netflix.hawkins.consumer.tokens.typography.TitleText

/**
 * Applies the colour scheme, typography and ripple configuration built from the design tokens,
 * then passes the selected theme mode to [content].
 */
@Composable
fun MetricsTheme(
    darkTheme: Boolean = true,
    content: @Composable (ThemeMode) -> Unit
) {
    // The default of true yields Dark; false is the only way to get Light.
    val hawkinsMetrics = if (darkTheme) {
        ThemeMode.Dark
    } else {
        ThemeMode.Light
    }

    // The scheme starts from darkColorScheme in both modes; only these six roles are replaced, and
    // every other role keeps its default. Surface and primary share the background token, and
    // their "on" colours share the foreground token. In typography, the Medium and Small slots of
    // display, headline, title and label map to one token each, so headlineMedium and
    // headlineSmall render identically. Each Large slot and all three body slots get their own
    // token.
    MaterialTheme(
        colorScheme = darkColorScheme(
            surface = resolveColor(BackgroundColor),
            onSurface = resolveColor(ForegroundColor),
            primary = resolveColor(BackgroundColor),
            onPrimary = resolveColor(ForegroundColor),
            secondary = resolveColor(AccentColor),
            onSecondary = resolveColor(OnAccentColor),
        ),
        typography = Typography(
            displayLarge = resolveTextStyle(DisplayLargeText),
            displayMedium = resolveTextStyle(DisplayText),
            displaySmall = resolveTextStyle(DisplayText),
            headlineLarge = resolveTextStyle(HeadlineLargeText),
            headlineMedium = resolveTextStyle(HeadlineText),
            headlineSmall = resolveTextStyle(HeadlineText),
            titleLarge = resolveTextStyle(TitleLargeText),
            titleMedium = resolveTextStyle(TitleText),
            titleSmall = resolveTextStyle(TitleText),
            bodyLarge = resolveTextStyle(BodyLargeText),
            bodyMedium = resolveTextStyle(BodyMediumText),
            bodySmall = resolveTextStyle(BodySmallText),
            labelLarge = resolveTextStyle(LabelLargeText),
            labelMedium = resolveTextStyle(LabelText),
            labelSmall = resolveTextStyle(LabelText),
        ),
    ) {
        // Among the theme pieces set here, only the ripple is built with the mode, so
        // pressed-state feedback follows darkTheme.
        CompositionLocalProvider(
            LocalRippleConfiguration provides rippleConfiguration(RippleStyle(hawkinsMetrics, RippleColor)),
        ) {
            // Content receives the same mode value given to the ripple, so nested code can use it
            // for its own token lookups.
            content(hawkinsMetrics)
        }
    }
}
