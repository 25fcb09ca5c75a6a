/*
 * Bundles a complete set of button arguments into a function object, so the same button call can
 * be run again later by supplying only a Composer and an Int. The constructor captures every value
 * once, and invoke appends the two runtime arguments before handing everything to
 * recomposeHawkinsButton.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import kotlin.jvm.functions.Function2

internal class ButtonLambda0(
  private val type: HawkinsButtonType,
  private val label: ButtonLabel,
  private val onClick: () -> Unit,
  private val modifier: Modifier,
  private val theme: HawkinsTheme.Tokens?,
  private val size: HawkinsButtonSize,
  private val leadingIcon: HawkinsIcon?,
  private val trailingIcon: HawkinsIcon?,
  private val enabled: Boolean,
  private val loading: Boolean,
  private val source: MutableInteractionSource?,
  private val changed: Int,
  private val changed1: Int,
  private val defaults: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) {
     // The fields are read-only, so every call reuses the captured arguments and only p1 and p2
     // differ; changed, changed1 and defaults go through exactly as stored.
     recomposeHawkinsButton(type, label, onClick, modifier, theme, size,
        leadingIcon, trailingIcon, enabled, loading, source, changed, changed1,
        defaults, p1, p2)
  }
}
