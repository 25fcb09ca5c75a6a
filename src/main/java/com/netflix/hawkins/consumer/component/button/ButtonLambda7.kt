/*
 * Holds the arguments for drawing a button's body and replays them through buttonContent each time
 * it is called with a Composer and an Int. Unlike ButtonLambda0, it carries already-resolved
 * values such as ButtonColors, a BorderStroke, a TextStyle and theme Metrics, plus a selected
 * flag, and stores no changed or defaults integers.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import kotlin.jvm.functions.Function2

internal class ButtonLambda7(
  private val size: HawkinsButtonSize,
  private val metrics: HawkinsTheme.Tokens.Metrics,
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val loading: Boolean,
  private val onClick: () -> Unit,
  private val colors: ButtonColors,
  private val border: BorderStroke?,
  private val source: MutableInteractionSource?,
  private val selected: Boolean,
  private val leadingIcon: HawkinsIcon?,
  private val trailingIcon: HawkinsIcon?,
  private val label: ButtonLabel,
  private val textStyle: TextStyle
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) {
     // The argument order must match buttonContent's parameters exactly, because leadingIcon and
     // trailingIcon share a type, as do enabled, loading and selected, so a swap would still
     // compile.
     buttonContent(size, metrics, modifier, enabled, loading, onClick, colors,
        border, source, selected, leadingIcon, trailingIcon, label, textStyle,
        p1, p2)
  }
}
