/*
 * Captures a plain-string text call styled by a TypographyVariant, rather than a TextStyle or
 * Typography, together with its layout settings. It replays the call through
 * restartPlainVariantText using the supplied Composer and changed bits.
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
import com.netflix.hawkins.consumer.tokens.typography.TypographyVariant

/**
 * text is non-null while variant may be null, and both reach the restart function unchanged.
 */
class PlainVariantTextRestartLambda(
  private val text: String,
  private val color: Color,
  private val modifier: Modifier,
  private val autoSize: TextAutoSize?,
  private val variant: TypographyVariant?,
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
    // The stored fields go in constructor order, followed by composer and changed. Adjacent
    // same-typed fields such as maxLines, minLines and overflow must not be reordered.
    restartPlainVariantText(text, color, modifier, autoSize, variant, lineHeight, decoration, align, letterSpacing, maxLines, softWrap, minLines, overflow, onTextLayout, changedFlags, changedFlags1, defaultFlags, composer, changed)
  }
}
