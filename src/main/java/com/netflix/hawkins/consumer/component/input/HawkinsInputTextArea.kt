package com.netflix.hawkins.consumer.component.input

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.maxTextLength
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.internal.hawkinsModifier as componentModifier
import com.netflix.hawkins.internal.hawkins.HawkinsTextField
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.Lock as DisabledIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.ValidityKey
import com.netflix.hawkins.consumer.tokens.compose.inputTextArea

/**
 * Composable definition for Hawkins Text Area Input component.
 *
 * @param label The label for the text area.
 * @param text The text to be displayed.
 * @param onTextChange The callback to be invoked when the text changes.
 * @param modifier The modifier for the component.
 * @param enabled Indicates if the text area is enabled.
 * @param resize The resize mode for the text area.
 * @param description The description text for the text area.
 * @param validation The validation state.
 * @param visualTransformation The visual transformation for the text.
 * @param keyboardOptions Keyboard options for the text area.
 * @param keyboardActions Keyboard actions for the text area.
 * @param interactionSource The interaction source for the text area.
 * @param inputTextAreaTheme The theme for the text area.
 * @param maxCharacterCount Optional maximum number of characters.
 */
@Composable
fun HawkinsInputTextArea(
    label: String,
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    resize: InputLength = InputLength.Fixed(),
    description: String? = null,
    validation: HawkinsInputValidation = HawkinsInputValidation.None(""),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    inputTextAreaTheme: HawkinsTheme.InputTextArea = ValidityKey.inputTextArea(),
    maxCharacterCount: Int? = null,
) {
    val isError = remember(validation) {
        mutableStateOf(validation is HawkinsInputValidation.Error)
    }
    val fieldLayout = InternalHawkinsInputTheme.InputTextArea(inputTextAreaTheme).dimensions
    val colors = hawkinsTextInputColors(InternalHawkinsInputTheme.InputTextArea(inputTextAreaTheme), validation)
    val counterText = buildCharacterCount(text, maxCharacterCount)
    val counterDescription = buildCharacterCountContentDescription(text, maxCharacterCount)
    // The label moves to its filled style once the field is focused or holds text.
    val labelProgress = animateFloatAsState(
        if (!interactionSource.collectIsFocusedAsState().value && text.isBlank()) 0f else 1f,
        label = "",
    )
    // The limit is only exposed as semantics for accessibility. Text is passed to onTextChange
    // without being clipped, so enforcing the limit is left to the caller.
    val fieldModifier = modifier.componentModifier().semantics {
        if (maxCharacterCount != null) {
            maxTextLength = maxCharacterCount
        }
    }
    val variant = HawkinsInputSize.Standard

    // A disabled field puts a decorative icon in the trailing slot. It has no content description
    // and is tinted with the same indicator color as the rest of the field.
    val trailingIcon: (@Composable () -> Unit)? = if (!enabled) {
        {
            Box {
                Icon(
                    painter = painterResource(DisabledIcon.smallIcon()),
                    contentDescription = null,
                    tint = colors.indicatorColor(enabled, isError.value, interactionSource).value,
                )
            }
        }
    } else {
        null
    }

    // && binds tighter than ||, so a description alone shows the supporting row even when the
    // field is disabled. The validation message and the counter only count toward showing it while
    // the field is enabled. For example, with enabled = false and description = "x", the row holds
    // only the description.
    val supportingText: (@Composable () -> Unit)? =
        if (enabled && (!validation.message.isNullOrBlank() || maxCharacterCount != null) || description != null) {
            {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weighted column takes all the width the counter leaves over, which keeps
                    // the counter pinned to the end of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(fieldLayout.spaceValidationTop),
                    ) {
                        if (description != null) {
                            HawkinsText(
                                description,
                                inputTextAreaTheme.colors.foregroundDescription,
                                inputTextAreaTheme.typographies.textMessage,
                            )
                        }
                        // The enabled check is repeated here because a disabled field can still
                        // reach this slot through its description, and the message must stay
                        // hidden in that case.
                        if (!validation.message.isNullOrBlank() && enabled) {
                            Row(verticalAlignment = Alignment.Top) {
                                // Default validation shows its message without an icon. Every
                                // other state puts an icon before the text.
                                if (validation !is HawkinsInputValidation.None) {
                                    validation.ValidationIcon(
                                        enabled,
                                        isError.value,
                                        interactionSource,
                                        colors,
                                        Modifier
                                            .padding(vertical = fieldLayout.spaceValidationIconVertical)
                                            .padding(end = fieldLayout.spaceBetweenValidationIconMessage)
                                            .size(16.dp),
                                    )
                                }
                                HawkinsText(
                                    validation.message,
                                    colors.indicatorColor(enabled, isError.value, interactionSource).value,
                                    inputTextAreaTheme.typographies.textMessage,
                                )
                            }
                        }
                    }
                    // The counter follows the same enabled rule as the slot condition, so a
                    // disabled field never shows a count.
                    if (counterText != null && enabled) {
                        // IntrinsicSize.Max sizes the counter to its full text width, so the
                        // weighted column cannot squeeze it onto two lines.
                        HawkinsText(
                            counterText,
                            colors.labelColor(enabled, isError.value, interactionSource).value,
                            inputTextAreaTheme.typographies.textMessage,
                            modifier = Modifier
                                .align(Alignment.Top)
                                .width(IntrinsicSize.Max)
                                .semantics {
                                    // Without a counter description, accessibility services read
                                    // the visible counter text as it is.
                                    if (counterDescription != null) {
                                        contentDescription = counterDescription
                                    }
                                },
                        )
                    }
                }
            }
        } else {
            null
        }

    val isErrorValue = isError.value
    val textStyle = inputTextAreaTheme.typographies.textFilled
    // The field is single-line only when its upper bound is exactly one line. A Counted field with a
    // null maxLines is never single-line.
    val singleLine = when (resize) {
        is InputLength.Fixed -> resize.length == 1
        is InputLength.Counted -> resize.maxLength == 1
    }
    // Fixed mode uses the same count for minLines and maxLines, so the box keeps a constant height
    // however much text it holds.
    val minLines = when (resize) {
        is InputLength.Fixed -> resize.length
        is InputLength.Counted -> resize.value
    }
    // A null Counted.maxLength means the field grows without limit, and Int.MAX_VALUE stands for that.
    // For example, Counted(value = 3, maxLength = null) gives a range of 3 to Int.MAX_VALUE lines.
    val maxLines = when (resize) {
        is InputLength.Fixed -> resize.length
        is InputLength.Counted -> resize.maxLength ?: Int.MAX_VALUE
    }

    HawkinsTextField(
        text,
        { onTextChange(it) },
        variant,
        fieldLayout,
        fieldModifier,
        enabled,
        textStyle = textStyle,
        label = {
            val labelStyle = lerp(
                inputTextAreaTheme.typographies.textLabel,
                inputTextAreaTheme.typographies.textLabelFilled,
                labelProgress.value,
            )
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = colors.labelColor(enabled, isError.value, interactionSource).value,
                style = labelStyle,
            )
        },
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        isError = isErrorValue,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        colors = colors,
    )
}
