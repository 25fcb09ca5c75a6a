/*
 * Resolves the player card's text styles in the current theme each time one is read during
 * composition, and adds a HeaderTitle token to HawkinsTypography for a sheet's title.
 */
package com.netflix.hawkins.consumer.tokens.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.consumer.tokens.core.HawkinsTypography

/* Typography of the social player card and its sheets, in the current theme. */
val PlayerNameTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentMedium24Typography)

val DetailTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular12Typography)

val BodyTextStyle: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular16Typography)

val SupplementalTextStyle: TextStyle
    /**
     * Resolves the same token as DetailTypography, so the two styles are equal until one of them
     * is pointed at another token.
     */
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular12Typography)

/** A sheet's title. */
val HawkinsTypography.HeaderTitle: TypographyTokens get() = Header3Typography
