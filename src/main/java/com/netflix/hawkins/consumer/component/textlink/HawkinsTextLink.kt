package com.netflix.hawkins.consumer.component.textlink

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.ValidityKey
import com.netflix.hawkins.consumer.tokens.compose.textLink
import com.netflix.hawkins.internal.hawkinsModifier as interactive

/**
 * Displays a button definition that looks like text but acts like button.
 *
 * @param text the string to be displayed.
 * @param onClick the action associated with the click event.
 * @param modifier optional [Modifier] for this button.
 * @param textLinkTheme a [Theme] that defines the underlying Theme for styling.
 * @param type the type of the underlying link.
 * @param enabled true if the component is enabled and should be clickable, false otherwise. When
 *   false, the [onClick] will not be triggered, and the text will use the disabled color.
 */
public @Composable
fun HawkinsTextLink(
  text: String,
  onClick: (() -> Unit),
  modifier: Modifier = Modifier,
  textLinkTheme: HawkinsTheme.TextLink = ValidityKey.textLink(),
  type: TextLinkType = TextLinkType.Primary,
  enabled: Boolean = true,
) {
  val pressedColor: Color =
    when (type) {
      TextLinkType.Primary -> textLinkTheme.colors.foregroundPrimaryPressed
      TextLinkType.Secondary -> textLinkTheme.colors.foregroundSecondaryPressed
    }
  val disabledColor =
    when (type) {
      TextLinkType.Primary -> textLinkTheme.colors.foregroundPrimaryDisabled
      TextLinkType.Secondary -> textLinkTheme.colors.foregroundSecondaryDisabled
    }
  val interactionSource = remember { MutableInteractionSource() }
  // Reads the same source the clickable below reports presses to, so color and typography follow
  // the touch state.
  val isPressed by interactionSource.collectIsPressedAsState()
  val textStyle =
    if (isPressed) textLinkTheme.typographies.textPressed
    else textLinkTheme.typographies.text
  if (enabled) {
    var linkModifier =
      modifier.interactive().clickable(
        interactionSource = remember { interactionSource },
        indication = null,
        onClickLabel = text,
        role = Role.Button,
        onClick = onClick
      )

    Text(
      text = text,
      modifier = linkModifier,
      color = if (isPressed) pressedColor else textColor(type, textLinkTheme),
      style = textStyle.copy(textDecoration = TextDecoration.Underline)
    )
  } else {
    // No clickable is attached here, so onClick can never fire. The disabled color is used with
    // the pressed typography.
    Text(
      text = text,
      modifier = modifier,
      color = disabledColor,
      style = textLinkTheme.typographies.textPressed.copy(
        textDecoration = TextDecoration.Underline
      )
    )
  }
}

/**
 * Resting color for an enabled link. The pressed and disabled colors are chosen inside
 * HawkinsTextLink.
 */
public fun textColor(type: TextLinkType, textLinkTheme: HawkinsTheme.TextLink): Color {
  return when (type) {
    TextLinkType.Primary -> textLinkTheme.colors.foregroundPrimary
    TextLinkType.Secondary -> textLinkTheme.colors.foregroundSecondary
  }
}
