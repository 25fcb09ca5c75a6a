package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import com.netflix.hawkins.consumer.component.textlink.TextLinkColors
import com.netflix.hawkins.consumer.component.textlink.TextLinkType
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.ThemeTokens
import com.netflix.hawkins.consumer.tokens.compose.current
import com.netflix.hawkins.consumer.tokens.compose.currentTheme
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
     * textLinkType has no default, so callers must always pass it. The default linkStyle uses it
     * with textLinkTheme to pick the secondary link color and underline. A caller who passes its
     * own linkStyle replaces both the color and the underline, and textLinkType and textLinkTheme
     * then have no effect. strong is always null here.
     */
    @JvmStatic
    @Composable
    fun hawkinsStyles(
        textLinkTheme: HawkinsTheme.Values = ThemeTokens.currentTheme,
        textLinkType: TextLinkType,
        header1TextStyle: TextStyle = Header1Typography.current,
        header2TextStyle: TextStyle = Header2Typography.current,
        header3TextStyle: TextStyle = Header3Typography.current,
        header4TextStyle: TextStyle = Header4Typography.current,
        header5TextStyle: TextStyle = Header5Typography.current,
        header6TextStyle: TextStyle = FunctionalMediumTypography.current,
        linkStyle: SpanStyle = SpanStyle(
            color = TextLinkColors.secondary(textLinkType, textLinkTheme),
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
