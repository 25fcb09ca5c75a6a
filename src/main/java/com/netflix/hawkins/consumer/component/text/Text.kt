/*
 * Wraps a plain String in an AnnotatedString and hands it to HawkinsText with every other argument
 * unchanged, so string callers share the annotated-text rendering path. Unless overridden, color
 * and style stay unspecified, lines are unlimited and overflow clips.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Plain-string form of [HawkinsText], as the screens call it (`Text(text = "…", style = …)`).
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // The AnnotatedString built here has no spans, so only color, style and textAlign decide how
    // it looks.
    HawkinsText(
        text = AnnotatedString(text),
        color = color,
        style = style,
        modifier = modifier,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
    )
}
