package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** [Text] coloured by a colour token. */
@Composable
fun Text(
    text: String,
    color: ColorToken,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = Text(text = text, modifier = modifier, color = resolveColor(color), style = style, textAlign = textAlign, maxLines = maxLines)
