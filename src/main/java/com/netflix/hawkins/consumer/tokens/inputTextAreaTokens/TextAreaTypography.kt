/*
 * Resolves typography tokens against the current theme for a text panel and for the billboards,
 * either as bare TextStyle values or wrapped in HawkinsToken.Typography through extension
 * properties on its companion. Every getter is @Composable and @ReadOnlyComposable, so it can only
 * be read during composition, and each read calls resolveTypography again. The companion
 * extensions let callers write HawkinsToken.Typography.Title and similar names.
 */
package com.netflix.hawkins.consumer.tokens.inputTextAreaTokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular16Typography
import com.netflix.hawkins.consumer.tokens.typography.Header3Typography

/*
 * Typography of a text panel (a title over body text), in the current theme.
 */

val TitleTypography: TextStyle
    /**
     * Header3Typography is the same token that Title and headlineMedium resolve below, so these
     * three styles match.
     */
    @Composable @ReadOnlyComposable get() = resolveTypography(Header3Typography)

val BodyTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular16Typography)

/** A line of secondary text, such as a player's handle: regular 14. */
val TextTypographyToken: com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
    get() = com.netflix.hawkins.consumer.tokens.typography.FunctionalRegular14Typography

/** The text styles the discovery and game detail billboards name. */
val HawkinsToken.Typography.Companion.Title: HawkinsToken.Typography
    @Composable @ReadOnlyComposable get() = HawkinsToken.Typography(resolveTypography(Header3Typography))

val HawkinsToken.Typography.Companion.headlineLarge: HawkinsToken.Typography
    @Composable @ReadOnlyComposable get() = HawkinsToken.Typography(resolveTypography(com.netflix.hawkins.consumer.tokens.typography.FunctionalMedium24Typography))

val HawkinsToken.Typography.Companion.headlineMedium: HawkinsToken.Typography
    /**
     * Resolves the same token as Title, so the two wrapped styles are equal.
     */
    @Composable @ReadOnlyComposable get() = HawkinsToken.Typography(resolveTypography(Header3Typography))

val HawkinsToken.Typography.Companion.bodySmall: HawkinsToken.Typography
    @Composable @ReadOnlyComposable get() = HawkinsToken.Typography(resolveTypography(com.netflix.hawkins.consumer.tokens.typography.ComponentRegular12Typography))

val HawkinsToken.Typography.Companion.bodySmallBold: HawkinsToken.Typography
    /**
     * Resolves FunctionalMedium13Typography, which is a different token from bodySmall's, not a
     * bolder weight of that token.
     */
    @Composable @ReadOnlyComposable get() = HawkinsToken.Typography(resolveTypography(com.netflix.hawkins.consumer.tokens.typography.FunctionalMedium13Typography))
