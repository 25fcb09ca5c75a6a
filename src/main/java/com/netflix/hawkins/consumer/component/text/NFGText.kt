package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** Plain text in a colour token and a type style. */
@Composable
fun NFGSplitText(
    text: String,
    modifier: Modifier = Modifier,
    color: ColorToken,
    style: TextStyle,
) {
    HawkinsText(text = text, color = resolveColor(color), style = style, modifier = modifier)
}

/** Text content (markdown parsed, links opened) in a colour token, a type style and an alignment. */
@Composable
fun NFGHtmlTextMarkdown(
    markdown: TextContent,
    modifier: Modifier = Modifier,
    color: ColorToken,
    style: TextStyle,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    HawkinsText(text = markdown, color = resolveColor(color), style = style.copy(textAlign = textAlign), modifier = modifier)
}

/** [HawkinsText] in a type style ([typographyStyle]) and a colour token ([colorFilter]). */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    typographyStyle: TextStyle,
    colorFilter: ColorToken,
) {
    HawkinsText(text = text, color = resolveColor(colorFilter), style = typographyStyle, modifier = modifier)
}
