/*
 * Stores a plain-string styled text call and re-runs it through restartPlainStyledText whenever it
 * is invoked with a Composer and changed bits.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * text is nullable here and is forwarded as is, so any null handling belongs to
 * restartPlainStyledText.
 */
class PlainStyledTextRestartLambda(
  private val text: String?,
  private val color: Color,
  private val style: TextStyle,
  private val modifier: Modifier,
  private val autoSize: TextAutoSize?,
  private val lineHeight: TextUnit,
  private val decoration: TextDecoration?,
  private val align: TextAlign?,
  private val letterSpacing: TextUnit,
  private val maxLines: Int,
  private val softWrap: Boolean,
  private val minLines: Int,
  private val overflow: Int,
  private val onTextLayout: ((TextLayoutResult) -> Unit)?,
  private val changedFlags: Int,
  private val changedFlags1: Int,
  private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    // Forwarding is positional and follows constructor order. Swapping lineHeight with
    // letterSpacing (both TextUnit), or any of maxLines, minLines and overflow (all Int), would
    // still compile.
    restartPlainStyledText(text, color, style, modifier, autoSize, lineHeight, decoration, align, letterSpacing, maxLines, softWrap, minLines, overflow, onTextLayout, changedFlags, changedFlags1, defaultFlags, composer, changed)
  }
}
