package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How many lines a text input shows: one, or from [minLines] to [maxLines]. */
sealed class InputLines {
    object SingleLine : InputLines()
    data class MultiLine(val minLines: Int, val maxLines: Int) : InputLines()
}

/** A labelled text input over [HawkinsInputTextArea], as tall as [lines] allows. */
@Composable
fun HawkinsTextInput(
    label: String,
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    lines: InputLines = InputLines.SingleLine,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = HawkinsInputTextArea(
    label,
    text,
    onTextChange,
    modifier,
    enabled,
    resize = InputLength.Fixed(if (lines is InputLines.MultiLine) lines.maxLines else 1),
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)
