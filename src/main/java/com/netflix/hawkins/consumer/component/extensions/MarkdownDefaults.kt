/*
 * Builds the default Markdown style set from typography tokens and the text link colors of the
 * theme. Headers one to five each resolve their own header typography, and level six reuses the
 * medium functional typography. The link gets an underlined span colored by the link type and
 * theme. All values go into a StyleSet, which only hands them back. The function is @Composable,
 * so it can be called only during composition.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import com.netflix.hawkins.consumer.component.textlink.textColor
import com.netflix.hawkins.consumer.component.textlink.TextLinkType
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.ValidityKey
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.consumer.tokens.compose.textLink
import com.netflix.hawkins.consumer.tokens.b.FunctionalMediumTypography
import com.netflix.hawkins.consumer.tokens.typography.Header1Typography
import com.netflix.hawkins.consumer.tokens.typography.Header2Typography
import com.netflix.hawkins.consumer.tokens.typography.Header3Typography
import com.netflix.hawkins.consumer.tokens.typography.Header4Typography
import com.netflix.hawkins.consumer.tokens.typography.Header5Typography

/**
 * Default styling parameters for Markdown
 */
object MarkdownDefaults {
    /**
     * Any argument can be overridden, but textLinkType has no default and must be given even when
     * linkStyle is passed. The default linkStyle reads both textLinkType and textLinkTheme, so
     * overriding only textLinkTheme still changes the link color. The strong style is always null
     * here, so strongStyle() gives no bold override.
     */
    @JvmStatic
    @Composable
    fun hawkinsStyles(
        textLinkTheme: HawkinsTheme.TextLink = ValidityKey.textLink(),
        textLinkType: TextLinkType,
        header1TextStyle: TextStyle = resolveTypography(Header1Typography),
        header2TextStyle: TextStyle = resolveTypography(Header2Typography),
        header3TextStyle: TextStyle = resolveTypography(Header3Typography),
        header4TextStyle: TextStyle = resolveTypography(Header4Typography),
        header5TextStyle: TextStyle = resolveTypography(Header5Typography),
        header6TextStyle: TextStyle = resolveTypography(FunctionalMediumTypography),
        linkStyle: SpanStyle = SpanStyle(
            color = textColor(textLinkType, textLinkTheme),
            textDecoration = TextDecoration.Underline
        )
    ): MarkdownStyles = StyleSet(
        header1 = header1TextStyle,
        header2 = header2TextStyle,
        header3 = header3TextStyle,
        header4 = header4TextStyle,
        header5 = header5TextStyle,
        header6 = header6TextStyle,
        strong = null,
        link = linkStyle
    )
}
