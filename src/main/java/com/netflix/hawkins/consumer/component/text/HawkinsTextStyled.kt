package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography

/** [text] in [textStyle], as the social sheets call it. */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(text = text, color = color, style = textStyle, modifier = modifier, textAlign = textAlign, maxLines = maxLines)

/** Plain, annotated or formatted [text] in [style]. */
@Composable
fun HawkinsTextContent(
    text: TextContent,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = when (text) {
    is TextContent.Plain ->
        HawkinsText(AnnotatedString(text.string), color = color, style = style, modifier = modifier, textAlign = textAlign, maxLines = maxLines)
    else -> HawkinsText(text, color, style, modifier, textAlign = textAlign, maxLines = maxLines)
}

/** [text] in [typography], coloured by the [color] token (the social lists' rows). */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    color: ColorToken,
    typography: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(text = text, color = resolveColor(color), style = typography, modifier = modifier, maxLines = maxLines)

/** Plain, annotated or formatted [text] in [typography], coloured by the [color] token. */
@Composable
fun HawkinsContentText(
    text: TextContent,
    modifier: Modifier = Modifier,
    typography: TypographyTokens,
    color: ColorToken,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsTextContent(text, modifier, resolveColor(color), resolveTypography(typography), maxLines = maxLines)

/** [text] in [style]'s typography, as the invitations' count badge shows it. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, style: TypographyTokens) =
    HawkinsText(text = text, modifier = modifier, typography = style)
