/*
 * Turns a typography token into a Compose TextStyle. It reads font weight, size and line height
 * from the token's Base entry, picks a Netflix Sans font list by the locale's language, and
 * returns the style merged with a matching paragraph style. It reads composition locals, so it
 * must be called from composition.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import java.util.Locale

@Composable
@ReadOnlyComposable
fun resolveTypography(token: TypographyTokens): TextStyle {
    val theme = LocalHawkinsTheme.current

    // Values always come from Base. The current theme appears only in the error message, which
    // fires when the token has no Base entry.
    val properties = token.valuesByTheme[HawkinsTheme.Base]
        ?: throw IllegalArgumentException("Could not find $theme typography values")

    // FontWeight accepts 1 to 1000 and throws outside that range.
    val weight = properties.fontWeight
    val size = properties.fontSize
    val lineHeight = properties.lineHeight

    val baseTextStyle = TextStyle(
        fontSize = size.sp,
        fontWeight = FontWeight(weight),
        fontFamily = FontFamily(
            // Uses the device locale when the context has none
            when ((LocalContext.current.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()).language) {
                "ar" -> NetflixSansFonts.arabic
                "th" -> NetflixSansFonts.thai
                else -> NetflixSansFonts.latin
            },
        ),
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
        lineHeight = lineHeight.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    // On merge, the ParagraphStyle's line height and line-height style override the TextStyle's,
    // so both blocks must be edited together.
    return baseTextStyle
        .merge(
            other = ParagraphStyle(
                lineHeight = lineHeight.sp,
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None,
                ),
            ),
        )
}
