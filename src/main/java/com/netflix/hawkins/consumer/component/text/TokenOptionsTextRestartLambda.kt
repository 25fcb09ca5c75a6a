/*
 * Captures a token-typed text call that carries typography, a variant, TextOptions, a
 * TextBehavior, an onClick and two layout callbacks. Each invocation forwards the call to
 * restartTokenOptionsText. The Composer and changed bits arrive per call, and everything else is
 * fixed at construction.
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
import com.netflix.hawkins.consumer.component.behavior.TextBehavior
import com.netflix.hawkins.consumer.component.options.TextOptions
import com.netflix.hawkins.consumer.tokens.typography.Typography
import com.netflix.hawkins.consumer.tokens.typography.TypographyVariant

/**
 * Nullable text, typography, variant, options, behavior and callbacks are stored and passed on
 * without checks.
 */
class TokenOptionsTextRestartLambda(
  private val text: String?,
  private val onTextLayout: ((TextLayoutResult) -> Unit)?,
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
  private val onClick: ((String) -> Unit)?,
  private val options: TextOptions?,
  private val behavior: TextBehavior?,
  private val onLayout: ((TextLayoutResult?) -> Unit)?,
  private val changedFlags: Int,
  private val changedFlags1: Int,
  private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    // onTextLayout and onLayout differ only in whether their TextLayoutResult is nullable, so
    // swapping them would break the build rather than run silently. The Int fields maxLines,
    // minLines and overflow, however, would swap unnoticed.
    restartTokenOptionsText(text, onTextLayout, modifier, autoSize, typography, variant, color, decoration, align, lineHeight, maxLines, softWrap, minLines, overflow, onClick, options, behavior, onLayout, changedFlags, changedFlags1, defaultFlags, composer, changed)
  }
}
