/*
 * Overloads of one text composable, all funnelling into the AnnotatedString-and-TextStyle version,
 * which alone calls BasicText. String overloads wrap their text in an AnnotatedString. Token
 * overloads resolve a typography token against the current theme before delegating, and pass an
 * unspecified letter spacing. The TextContent overload turns plain, annotated or markdown content
 * into an AnnotatedString first. Every path therefore shares one colour fallback and one
 * style-merge rule, so changing those rules in the base overload changes every caller.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.internal.hawkinsModifier
import androidx.compose.ui.platform.LocalUriHandler
import com.netflix.hawkins.consumer.component.extensions.MarkdownDefaults
import com.netflix.hawkins.consumer.component.extensions.parseAsMarkdown
import com.netflix.hawkins.consumer.component.textlink.TextLinkType

/**
 * Displays text in a given [TextStyle]. Values given here (colour, line height, decoration,
 * alignment, letter spacing) override those of the style; an unspecified colour falls back to the
 * style's colour, then to [LocalContentColor].
 */
@Composable
fun HawkinsText(
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    style: TextStyle,
    modifier: Modifier = Modifier,
    autoSize: TextAutoSize? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // takeOrElse keeps the receiver when it is specified and otherwise evaluates the lambda. So an
    // explicit colour wins, then the style's colour, then LocalContentColor. For example,
    // Unspecified with a red style gives red; Unspecified with an unspecified style colour gives
    // the content colour.
    val textColor = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current } }
    // In TextStyle.merge, unspecified units and null decorations leave the style's own values in
    // place, so only arguments the caller actually set override the style. A null textAlign is
    // mapped to TextAlign.Unspecified for the same reason. hawkinsModifier is chained after the
    // caller's modifier.
    BasicText(
        text = text,
        modifier = modifier.hawkinsModifier(),
        style = style.merge(
            color = textColor,
            lineHeight = lineHeight,
            textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Unspecified,
            letterSpacing = letterSpacing,
        ),
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        autoSize = autoSize,
    )
}

/** Displays a plain string in a given [TextStyle]. */
@Composable
fun HawkinsText(
    text: String,
    color: Color = Color.Unspecified,
    style: TextStyle,
    modifier: Modifier = Modifier,
    autoSize: TextAutoSize? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = HawkinsText(
    AnnotatedString(text), color, style, modifier, autoSize, lineHeight, textDecoration, textAlign,
    letterSpacing, maxLines, softWrap, minLines, overflow, onTextLayout,
)

/** Displays text in the style of a typography token of the current theme. */
@Composable
fun HawkinsText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    autoSize: TextAutoSize? = null,
    typography: TypographyTokens,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = HawkinsText(
    text, color, resolveTypography(typography), modifier, autoSize, lineHeight, textDecoration,
    textAlign, TextUnit.Unspecified, maxLines, softWrap, minLines, overflow, onTextLayout,
)

/** Displays a plain string in the style of a typography token of the current theme. */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    autoSize: TextAutoSize? = null,
    typography: TypographyTokens,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = HawkinsText(
    AnnotatedString(text), modifier, autoSize, typography, color, textDecoration, textAlign,
    lineHeight, maxLines, softWrap, minLines, overflow, onTextLayout,
)

/**
 * Displays a [TextContent] in a given [TextStyle]: plain and annotated text as given, markdown
 * parsed with the Hawkins markdown styles (links open through the platform's URI handler).
 */
@Composable
fun HawkinsText(
    text: TextContent,
    color: Color = Color.Unspecified,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The URI handler is captured here because CompositionLocal values can only be read during
    // composition, while the link callback built below runs later when a link is activated.
    val uriHandler = LocalUriHandler.current
    // Plain strings are wrapped, annotated strings are used as given, and markdown is parsed with
    // the Hawkins styles using secondary links. The parse receives a callback that opens the
    // clicked URI through the captured handler.
    val annotated = when (text) {
        is TextContent.Plain -> AnnotatedString(text.string)
        is TextContent.Annotated -> text.annotatedString
        is TextContent.Formatted -> parseAsMarkdown(
            text.markdown,
            MarkdownDefaults.hawkinsStyles(textLinkType = TextLinkType.Secondary),
            { uriHandler.openUri(it) },
            { false },
        )
    }
    // Delegates to the base AnnotatedString overload, so its colour fallback and style merging
    // apply; parameters this overload lacks keep their defaults.
    HawkinsText(annotated, color, style, modifier, textAlign = textAlign, maxLines = maxLines)
}
