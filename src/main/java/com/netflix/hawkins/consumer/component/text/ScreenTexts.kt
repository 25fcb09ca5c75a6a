package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography

// The text components the game menu, discovery and game detail screens call, under the names and
// parameters they call them by: each is [HawkinsText] with a token colour and style resolved.

/** Text in a token colour, styled by [style] or by the [typography] token (body text when neither). */
@Composable
fun HawkinsText(
    text: String,
    color: ColorToken,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    typography: TypographyTokens? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = HawkinsText(
    text = text,
    color = resolveColor(color),
    style = (style ?: typography?.let { resolveTypography(it) } ?: BodyTypography).merge(TextStyle(fontSize = fontSize)),
    modifier = modifier,
    textAlign = textAlign,
    overflow = overflow,
    softWrap = softWrap,
    minLines = minLines,
    maxLines = maxLines,
    onTextLayout = onTextLayout,
)

/** Text in a resolved colour and one of the screens' text styles. */
@Composable
fun HawkinsText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: HawkinsToken.Typography,
    fontSize: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    alignment: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = HawkinsText(
    text = text,
    color = color,
    style = style.style.merge(TextStyle(fontSize = fontSize)),
    modifier = modifier,
    lineHeight = lineHeight,
    textDecoration = textDecoration,
    textAlign = textAlign ?: alignment,
    maxLines = maxLines,
    softWrap = softWrap,
    minLines = minLines,
    overflow = overflow,
    onTextLayout = onTextLayout,
)

/** The text style content takes when none is given: body text. */
val LocalHawkinsTypography: ProvidableCompositionLocal<HawkinsToken.Typography> =
    staticCompositionLocalOf { HawkinsToken.Typography(TextStyle.Default) }

/** Text in a token colour and text style (the menu's entries and counts). */
@Composable
fun NetflixText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: ColorToken? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(
    text = text,
    color = color?.let { resolveColor(it) } ?: Color.Unspecified,
    style = style,
    modifier = modifier,
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines,
)

/** Text in a resolved colour and text style (the profile gate). */
@Composable
fun NfText(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    HawkinsText(text = text, color = color, style = style, modifier = modifier, textAlign = textAlign)

/** Text in a token colour and text style (the profile button). */
@Composable
fun StyledText(
    text: String,
    textColor: ColorToken,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(text, textColor, modifier, style = textStyle, fontSize = fontSize, overflow = overflow, softWrap = softWrap, maxLines = maxLines)

/** Formatted text content in a token colour and text style. */
@Composable
fun HawkinsContentText(text: TextContent, color: ColorToken, style: TextStyle, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE) {
    when (text) {
        is TextContent.Plain -> HawkinsText(text.string, color, modifier, style = style, maxLines = maxLines)
        else -> HawkinsText(text = text, color = resolveColor(color), style = style, modifier = modifier, maxLines = maxLines)
    }
}

/** A subtitle line: [text] in [color] and a text style. */
@Composable
fun Subtitle(text: String, color: Color, modifier: Modifier = Modifier, typography: TextStyle) =
    HawkinsText(text = text, color = color, style = typography, modifier = modifier)

/** A section's header: [text] in the primary text colour and a text style. */
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier, typography: TextStyle) =
    HawkinsText(text = text, color = resolveColor(com.netflix.hawkins.consumer.tokens.color.ForegroundColor), style = typography, modifier = modifier)

/** Text in a token colour and a text style ("about this game"). */
@Composable
fun Text(
    text: String,
    typography: TextStyle,
    color: ColorToken,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(text, color, modifier, style = typography, textAlign = textAlign, maxLines = maxLines)

/** Text in a colour (the content colour when unspecified) and a text style (the upsell panel). */
@Composable
fun Text(
    text: String,
    typography: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(text = text, color = color, style = typography, modifier = modifier, textAlign = textAlign, maxLines = maxLines)

/** Text in a typography token (the count badges). */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, style: TypographyTokens, color: Color = Color.Unspecified) =
    HawkinsText(text = text, modifier = modifier, typography = style, color = color)

/** Text in a typography token, given as [type] (the settings sheet's section titles). */
@Composable
fun HawkinsText(text: String, type: TypographyTokens, color: Color, modifier: Modifier = Modifier) =
    HawkinsText(text = text, modifier = modifier, typography = type, color = color)

/** Text in a text style, given as [typography] (the depp sections' titles). */
@Composable
fun HawkinsText(text: String, modifier: Modifier = Modifier, typography: TextStyle, color: Color = Color.Unspecified) =
    HawkinsText(text = text, color = color, style = typography, modifier = modifier)

/** A game card's body text: [text] in a text style, at most [maxLines] lines. */
@Composable
fun BodyL(
    text: String,
    typography: TextStyle,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(
    text = text,
    style = typography.merge(TextStyle(fontSize = fontSize)),
    modifier = modifier,
    overflow = overflow,
    softWrap = softWrap,
    minLines = minLines,
    maxLines = maxLines,
)

/** A game card's secondary text: [text] in [color] and a text style. */
@Composable
fun BodySecondary(
    text: String,
    color: Color,
    typography: TextStyle,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(text = text, color = color, style = typography, modifier = modifier, overflow = overflow, softWrap = softWrap, maxLines = maxLines)
