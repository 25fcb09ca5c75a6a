/*
 * Builds a Hawkins text field from a BasicTextField whose decoration box is HawkinsTextFieldImpl.
 * Focus and the current value decide whether the label is raised, and the size and raised state
 * together pick the padding. The container, text and cursor colours come from
 * HawkinsTextFieldColors, based on the enabled, error and interaction state. The caller's
 * interactionSource feeds the focus state, the colour lookups and the BasicTextField, so all three
 * see the same focus.
 */
package com.netflix.hawkins.internal.hawkins

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.netflix.hawkins.consumer.component.input.HawkinsInputSize
import com.netflix.hawkins.consumer.component.input.InternalHawkinsInputTheme.InternalInputDimensions
import com.netflix.hawkins.internal.style.HawkinsTextFieldColors

/**
 * The text field under the Hawkins inputs: a [BasicTextField] decorated by [HawkinsTextFieldImpl]
 * with the given size, dimensions and colours. The padding follows the size (the small spacings for
 * [HawkinsInputSize.Small]) and, once the label is raised, the filled vertical spacing.
 */
@Composable
internal fun HawkinsTextField(
    value: String,
    onValueChange: (String) -> Unit,
    size: HawkinsInputSize,
    dimensions: InternalInputDimensions,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    label: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource,
    colors: HawkinsTextFieldColors,
) {
    // Focus is collected as state, so gaining or losing focus recomposes the field and moves the
    // label.
    val focused by interactionSource.collectIsFocusedAsState()
    // labelProgress is only ever 0 or 1 here. For example, an empty unfocused field gives 0, while
    // focusing it or typing one character gives 1.
    val labelProgress = if (focused || value.isNotEmpty()) 1f else 0f
    val small = size == HawkinsInputSize.Small
    val horizontal = if (small) dimensions.spaceHorizontalSmall else dimensions.spaceHorizontal
    // The filled spacing applies only when a label exists and is raised. A field without a label
    // keeps the plain spacing even when focused; a small, labelled, focused field gets
    // spaceVerticalFilledSmall.
    val vertical = when {
        label != null && labelProgress == 1f -> if (small) dimensions.spaceVerticalFilledSmall else dimensions.spaceVerticalFilled
        else -> if (small) dimensions.spaceVerticalSmall else dimensions.spaceVertical
    }
    // The container colour is read outside the decoration box, and the container lambda below
    // captures it.
    val containerColor = colors.containerColor(enabled, isError, interactionSource).value
    // The providers wrap the BasicTextField, so the decoration box and every slot composed inside
    // it can read the input size and dimensions.
    ProvideHawkinsInputSize(size) {
        ProvideHawkinsInputDimensions(dimensions) {
            // The colours' text colour is merged into textStyle, so it replaces any colour the
            // caller's style sets.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier,
                enabled = enabled,
                textStyle = textStyle.merge(TextStyle(color = colors.textColor(enabled, isError, interactionSource).value)),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(colors.cursorColor(isError).value),
                decorationBox = { innerTextField ->
                    HawkinsTextFieldImpl(
                        interactionSource = interactionSource,
                        contentPadding = PaddingValues(horizontal = horizontal, vertical = vertical),
                        colors = colors,
                        singleLine = singleLine,
                        innerTextField = innerTextField,
                        decoratedPlaceholder = null,
                        decoratedLabel = label,
                        decoratedLeading = leadingIcon,
                        decoratedTrailing = trailingIcon,
                        decoratedPrefix = prefix,
                        decoratedSuffix = suffix,
                        decoratedSupporting = supportingText,
                        labelProgress = labelProgress,
                        container = {
                            Box(Modifier.background(containerColor, RoundedCornerShape(dimensions.borderRadius)))
                        },
                        enabled = enabled,
                        isError = isError,
                    )
                },
            )
        }
    }
}
