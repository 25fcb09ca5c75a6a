package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** The text under an input: plain, or an error message. */
sealed class SupportingText(val text: String) {
    class Default(text: String) : SupportingText(text)
    class Error(text: String) : SupportingText(text)
}

/**
 * A text field ([HawkinsInput]) with [hint] as its label and [supportingText] below it;
 * [leadingIcon] is drawn in the input's icon slot.
 */
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    supportingText: SupportingText = SupportingText.Default(""),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) = HawkinsInput(
    label = hint,
    text = value,
    onTextChange = onValueChange,
    modifier = modifier,
    iconAfter = leadingIcon,
    validation = when (supportingText) {
        is SupportingText.Error -> HawkinsInputValidation.Error(supportingText.text)
        is SupportingText.Default -> HawkinsInputValidation.None(supportingText.text)
    },
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
)
