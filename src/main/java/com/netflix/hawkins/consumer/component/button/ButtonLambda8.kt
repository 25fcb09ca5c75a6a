/*
 * Captures the arguments of a recomposeButton call so that the call can be issued again with a
 * fresh Composer and Int. It combines resolved styling (ButtonColors, ComponentMetrics,
 * BorderStroke and TextStyle) with the optional ButtonTheme override, the label, the icons and the
 * state flags. It also stores three integers, changed, changed1 and defaults, which are forwarded
 * untouched.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.component.metrics.ComponentMetrics
import kotlin.jvm.functions.Function2

internal class ButtonLambda8(
  private val onClick: () -> Unit,
  private val colors: ButtonColors,
  private val metrics: ComponentMetrics,
  private val border: BorderStroke?,
  private val textStyle: TextStyle,
  private val size: HawkinsButtonSize,
  private val label: ButtonLabel,
  private val selected: Boolean,
  private val theme: ButtonTheme?,
  private val modifier: Modifier,
  private val source: MutableInteractionSource?,
  private val leadingIcon: HawkinsIcon?,
  private val trailingIcon: HawkinsIcon?,
  private val enabled: Boolean,
  private val loading: Boolean,
  private val changed: Int,
  private val changed1: Int,
  private val defaults: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) {
     // The three stored integers come just before p1 and p2. The order must follow
     // recomposeButton's parameter list, because the same-typed icons, Booleans and Ints would
     // silently land in the wrong slots if reordered.
     recomposeButton(onClick, colors, metrics, border, textStyle, size, label,
        selected, theme, modifier, source, leadingIcon, trailingIcon, enabled,
        loading, changed, changed1, defaults, p1, p2)
  }
}
