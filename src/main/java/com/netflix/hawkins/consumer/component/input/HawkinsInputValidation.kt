/*
 * Models the validation state of a text input and draws its matching indicator. Each subclass
 * carries its state's message. ValidationIcon switches on the runtime subclass and loads a small
 * status icon for Error, Success and Warning. That icon is tinted with the field's supporting-text
 * colour, so it follows the same enabled, error and interaction state as the helper text.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.loader.LoaderType
import com.netflix.hawkins.consumer.icons.CircleCheck
import com.netflix.hawkins.consumer.icons.CircleExclamationPoint
import com.netflix.hawkins.consumer.icons.CircleQuestionMark
import com.netflix.hawkins.internal.style.HawkinsTextFieldColors as InputColors

/**
 * The message is null for Checking and Warning and set for the other states.
 */
public sealed class HawkinsInputValidation(public val message: String?) {
  /**
   * toString returns only the subclass name, such as "Error", so the message never shows up in
   * logs or test output.
   */
  public override fun toString(): String = javaClass.simpleName

  /**
   * The tint depends only on the enabled, isError and interactionSource arguments, never on the
   * subclass, so all three icons get the same colour for the same inputs and only the drawable
   * differs.
   */
  @Composable
  public fun ValidationIcon(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: InputColors,
    modifier: Modifier = Modifier,
  ) {
    // This when is exhaustive over the sealed subclasses. None draws nothing, and Checking shows a
    // spinner that ignores colors and the input state.
    when (this) {
      is None -> {} // Don't show icon
      is Checking -> HawkinsLoader(
        type = LoaderType.Standard,
        modifier = modifier
      )
      is Error -> {
        // The icon passes no content description, so accessibility services treat it as
        // decorative.
        Icon(
          painter = painterResource(CircleExclamationPoint.smallIcon()),
          contentDescription = null,
          tint = colors.supportingTextColor(enabled, isError, interactionSource).value,
          modifier = modifier
        )
      }
      is Success -> {
        Icon(
          painter = painterResource(CircleCheck.smallIcon()),
          contentDescription = null,
          tint = colors.supportingTextColor(enabled, isError, interactionSource).value,
          modifier = modifier
        )
      }
      is Warning -> {
        Icon(
          painter = painterResource(CircleQuestionMark.smallIcon()),
          contentDescription = null,
          tint = colors.supportingTextColor(enabled, isError, interactionSource).value,
          modifier = modifier
        )
      }
    }
  }

  /**
   * None still requires a message string, unlike Checking and Warning, whose constructors take no
   * arguments.
   */
  public class None(message: String) : HawkinsInputValidation(message)
  public class Success(message: String) : HawkinsInputValidation(message)
  public class Checking public constructor() : HawkinsInputValidation(null)

  public class Error(message: String) : HawkinsInputValidation(message)

  public class Warning public constructor() : HawkinsInputValidation(null)
}
