/*
 * Captures one token-typed FormattedText call, including typography, a variant and an onClick that
 * takes a String. Each time it is invoked with a Composer and changed bits, it forwards everything
 * to restartFormattedTokenText.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.typography.Typography
import com.netflix.hawkins.consumer.tokens.typography.TypographyVariant

/**
 * Fits the (Composer, Int) -> Unit shape that the Compose runtime accepts for re-running a restart
 * group, with named private fields holding the captured state.
 */
class FormattedTokenTextRestartLambda(
    private val text: FormattedText,
    private val modifier: Modifier,
    private val autoSize: TextAutoSize?,
    private val typography: Typography?,
    private val variant: TypographyVariant?,
    private val color: Color,
    private val decoration: TextDecoration?,
    private val align: TextAlign?,
    private val lineHeight: TextUnit,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val minLines: Int,
    private val overflow: Int,
    private val onTextLayout: ((TextLayoutResult) -> Unit)?,
    private val onClick: ((String) -> Unit)?,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      // The three flag fields pass through untouched, ahead of composer and changed. The restart
      // function therefore receives both the stored flags and the new changed value.
      restartFormattedTokenText(text, modifier, autoSize, typography, variant, color, decoration, align, lineHeight, maxLines, softWrap, minLines, overflow, onTextLayout, onClick, changedFlags, changedFlags1, defaultFlags, composer, changed)
    }
}
