/*
 * Captures a styled plain-string text call that also carries TextOptions, a TextBehavior, an
 * onClick that takes a String, and two layout callbacks. It replays the call through
 * restartStyledOptionsText. Invocation adds only the Composer and changed bits after the stored
 * fields.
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
import com.netflix.hawkins.consumer.component.behavior.TextBehavior
import com.netflix.hawkins.consumer.component.options.TextOptions

/**
 * The two layout callbacks are kept apart. onTextLayout receives a non-null TextLayoutResult and
 * onLayout a nullable one, and each is forwarded to its own parameter.
 */
class StyledOptionsTextRestartLambda(
  private val text: String,
  private val onTextLayout: ((TextLayoutResult) -> Unit)?,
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
  private val onClick: ((String) -> Unit)?,
  private val options: TextOptions?,
  private val behavior: TextBehavior?,
  private val onLayout: ((TextLayoutResult?) -> Unit)?,
  private val changedFlags: Int,
  private val changedFlags1: Int,
  private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    // onTextLayout sits second, right after text, rather than beside the other callbacks. This
    // order mirrors the parameters of restartStyledOptionsText and must stay in step with them.
    restartStyledOptionsText(text, onTextLayout, color, style, modifier, autoSize, lineHeight, decoration, align, letterSpacing, maxLines, softWrap, minLines, overflow, onClick, options, behavior, onLayout, changedFlags, changedFlags1, defaultFlags, composer, changed)
  }
}
