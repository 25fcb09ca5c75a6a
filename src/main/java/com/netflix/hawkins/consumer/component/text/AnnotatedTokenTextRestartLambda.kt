/*
 * Holds the arguments of one token-typed AnnotatedString text call, with typography and a variant
 * in place of a TextStyle and no letter spacing. It replays them through
 * restartAnnotatedTokenText. The Function2<Composer?, Int, Unit> shape matches the (Composer, Int)
 * -> Unit block that the Compose runtime accepts for updating a restart scope.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.typography.Typography
import com.netflix.hawkins.consumer.tokens.typography.TypographyVariant

/**
 * Both typography and variant are nullable and are passed on as given, and nothing here resolves
 * them.
 */
class AnnotatedTokenTextRestartLambda(
  private val text: AnnotatedString,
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
  private val changedFlags: Int,
  private val changedFlags1: Int,
  private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    // Stored fields go first, in constructor order, followed by composer and changed. lineHeight
    // is the only TextUnit here, but the adjacent Int fields maxLines, minLines and overflow are
    // still easy to swap.
    restartAnnotatedTokenText(text, modifier, autoSize, typography, variant, color, decoration, align, lineHeight, maxLines, softWrap, minLines, overflow, onTextLayout, changedFlags, changedFlags1, defaultFlags, composer, changed)
  }
}
