package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.InvalidIcon
import com.netflix.hawkins.consumer.icons.NeutralIcon
import com.netflix.hawkins.consumer.icons.ValidIcon
import com.netflix.hawkins.theme.input.InputColors

/**
 * The message is null for Progress and Neutral and set for the other states.
 */
public sealed class HawkinsInputValidation(public val message: String?) {
  public override fun toString(): String = javaClass.simpleName

  @Composable
  public fun Icon(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: InputColors,
    modifier: Modifier = Modifier,
  ) {
    // This when is exhaustive over the sealed subclasses. None draws nothing, and Progress shows a
    // spinner that ignores colors and the input state.
    when (this) {
      is None -> {} // Don't show icon
      is Progress -> ProgressIndicator(
        size = ProgressIndicatorSize.Standard,
        modifier = modifier
      )
      is Invalid -> {
        // Every validation icon uses its small resource, tinted from colors for the current
        // enabled, error and interaction state.
        Icon(
          painter = painterResource(HawkinsIcon.InvalidIcon.smallResId),
          contentDescription = null,
          tint = colors.iconColor(enabled, isError, interactionSource).value,
          modifier = modifier
        )
      }
      is Valid -> {
        Icon(
          painter = painterResource(HawkinsIcon.ValidIcon.smallResId),
          contentDescription = null,
          tint = colors.iconColor(enabled, isError, interactionSource).value,
          modifier = modifier
        )
      }
      is Neutral -> {
        Icon(
          painter = painterResource(HawkinsIcon.NeutralIcon.smallResId),
          contentDescription = null,
          tint = colors.iconColor(enabled, isError, interactionSource).value,
          modifier = modifier
        )
      }
    }
  }

  public class None(message: String) : HawkinsInputValidation(message)
  public class Valid(message: String) : HawkinsInputValidation(message)
  public class Progress protected constructor() : HawkinsInputValidation(null)

  public class Invalid(message: String) : HawkinsInputValidation(message)

  public class Neutral protected constructor() : HawkinsInputValidation(null)
}
