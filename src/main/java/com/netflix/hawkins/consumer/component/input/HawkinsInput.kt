/*
 * Builds a themed single-line text input on top of HawkinsTextField. The caller passes the text, a
 * validation state, an optional description and an optional maximum character count. From the
 * theme and the validation state, hawkinsTextInputColors works out border, label and message
 * colors. The composable then builds the animated label, the leading and trailing icons and a
 * supporting-text row, and hands all of them to HawkinsTextField. The two buildCharacterCount
 * helpers turn the text length and the maximum into a visible counter and its spoken description,
 * using ICU MessageFormat with named arguments.
 */
package com.netflix.hawkins.consumer.component.input

import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.maxTextLength
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.Lock as DisabledIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.ValidityKey
import com.netflix.hawkins.consumer.tokens.compose.input
import com.netflix.hawkins.internal.hawkins.HawkinsTextField
import com.netflix.hawkins.internal.hawkinsModifier as hawkinsSize
import com.netflix.hawkins.internal.style.HawkinsTextFieldColors
import com.netflix.hawkins.internal.style.HawkinsTextFieldDefaults
import com.netflix.nfgsdk.R

// enabled : validation would not show in disabled mode
@Composable
fun HawkinsInput(
    label: String,
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconBefore: HawkinsIcon? = null,
    iconAfter: (@Composable () -> Unit)? = null,
    validation: HawkinsInputValidation = HawkinsInputValidation.None(""),
    description: String? = null,
    size: HawkinsInputSize = HawkinsInputSize.Standard,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    inputTheme: HawkinsTheme.Input = ValidityKey.input(),
    maxCharacterCount: Int? = null,
) {
    // Remembered with validation as its key, so it follows the current validation just as the
    // colors from hawkinsTextInputColors do.
    val isError = remember(validation) { mutableStateOf(validation is HawkinsInputValidation.Error) }

    // Null unless maxCharacterCount is above zero; this null check later decides whether the
    // counter is drawn at all.
    val characterCount = buildCharacterCount(text, maxCharacterCount)
    // Computed from the same length and limit as the visible counter, so the two stay in step on
    // every recomposition.
    val characterCountContentDescription = buildCharacterCountContentDescription(text, maxCharacterCount)

    /** Progress of the label between its empty and filled text styles. */
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The target is 1 when the field is focused or holds non-blank text, otherwise 0. Text made
    // only of spaces counts as blank, so the label keeps its empty style while unfocused.
    val scaleAlpha = animateFloatAsState(
        targetValue = if (isFocused || text.isNotBlank()) 1.0f else 0.0f,
        label = ""
    )

    // Only the dimensions are taken from the internal theme wrapper here; the same wrapper is
    // built again below to produce the colors.
    val dimensions = InternalHawkinsInputTheme.Input(inputTheme).dimensions
    // Colors are derived from the validation variant, so passing a new validation instance changes
    // the borders and message color.
    val colors = hawkinsTextInputColors(InternalHawkinsInputTheme.Input(inputTheme), validation)
    // maxTextLength is set whenever a limit is given, including zero or negative values, even
    // though the visible counter only appears for limits above zero.
    val fieldModifier = modifier.hawkinsSize().semantics {
        maxCharacterCount?.let { this.maxTextLength = maxCharacterCount } }

    // When the field is disabled, only a description makes the slot appear. Validation messages
    // and the counter need the field to be enabled. A limit of zero still creates the row, but the
    // counter inside is skipped.
    val supportingText: (@Composable () -> Unit)? =
        if ((enabled && (!validation.message.isNullOrBlank() || maxCharacterCount != null)) || description != null) {
            {
                // The message column takes the remaining width and the counter sits at the row's
                // end, so long messages wrap instead of pushing the counter off.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("InputValidationMessage"),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The description and the validation line stack vertically, separated by the
                    // theme's validation spacing.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement =
                        Arrangement.spacedBy(dimensions.spaceValidationTop),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The description ignores enabled, so it stays visible on a disabled
                        // field.
                        if (description != null) {
                            HawkinsText(
                                description,
                                inputTheme.colors.foregroundDescription,
                                inputTheme.typographies.textMessage
                            )
                        }
                        // The default HawkinsInputValidation.None("") has a blank message, so nothing shows
                        // here unless a message is given.
                        if (!validation.message.isNullOrBlank() && enabled) {
                            // The icon and the message are top-aligned, so a message that wraps
                            // keeps the icon beside its first line.
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // None carries no icon, so only Checking, Error, Success and
                                // Warning reach ValidationIcon.
                                if (validation !is HawkinsInputValidation.None) {
                                    // The 16dp icon is padded vertically and at its end using
                                    // theme dimensions, which line it up with the message text.
                                    validation.ValidationIcon(
                                        enabled,
                                        isError.value,
                                        interactionSource,
                                        colors,
                                        Modifier
                                            .padding(vertical = dimensions.spaceValidationIconVertical)
                                            .padding(end = dimensions.spaceBetweenValidationIconMessage)
                                            .size(16.dp)
                                    )
                                }
                                // The message color comes from the field colors, which
                                // hawkinsTextInputColors picked from the validation variant.
                                HawkinsText(
                                    validation.message,
                                    colors.supportingTextColor(enabled, isError.value, interactionSource).value,
                                    inputTheme.typographies.textMessage
                                )
                            }
                        }
                    }
                    // The enabled check repeats the row's condition, because a disabled field with
                    // a description still builds this row.
                    if (characterCount != null && enabled) {
                        // IntrinsicSize.Max keeps the counter at its full text width, so the
                        // weighted column shrinks before the counter wraps.
                        HawkinsText(
                            characterCount,
                            colors.labelColor(enabled, isError.value, interactionSource).value,
                            inputTheme.typographies.textMessage,
                            Modifier
                                .align(Alignment.Top)
                                .width(IntrinsicSize.Max)
                                .semantics {
                                    // Overrides what screen readers announce for the counter with
                                    // the longer description built above. The description is
                                    // non-null whenever the counter is, since both use the same
                                    // limit test.
                                    if (characterCountContentDescription != null) {
                                        contentDescription = characterCountContentDescription
                                    }
                                }
                        )
                    }
                }
            }
        } else {
            // With no supporting content, no slot is passed to the text field.
            null
        }

    // Built only when iconBefore is given; otherwise the field gets no leading icon.
    val leadingIcon: (@Composable () -> Unit)? = iconBefore?.let { icon ->
        {
            // Uses the icon's standard-size resource, while the disabled trailing icon below uses
            // the small one.
            val painter = painterResource(icon.standardIcon())
            // The tint follows the label animation's condition without animating: unfocused and
            // blank uses the label color, anything else uses the leading-icon color.
            val tint = if (!isFocused && text.isBlank()) {
                colors.labelColor(enabled, isError.value, interactionSource).value
            } else {
                colors.leadingIconColor(enabled, isError.value, interactionSource).value
            }
            Icon(
                painter = painter,
                contentDescription = null,
                tint = tint
            )
        }
    }

    // A disabled input always shows the disabled icon in place of iconAfter
    val trailingIcon: (@Composable () -> Unit)? = if (!enabled) {
        {
            // Tinted with the supporting-text color for the current state, so it matches the
            // disabled message styling.
            Icon(
                painter = painterResource(DisabledIcon.smallIcon()),
                contentDescription = null,
                tint = colors.supportingTextColor(enabled, isError.value, interactionSource).value
            )
        }
    } else if (iconAfter != null) {
        {
            // The caller's icon reads LocalContentColor from here. The color is the label color
            // with isError forced false, so an error state does not recolor the icon.
            CompositionLocalProvider(
                LocalContentColor provides colors.labelColor(enabled, false, interactionSource).value
            ) {
                // The caller supplies the content, so the tint only applies if that content reads
                // LocalContentColor.
                iconAfter()
            }
        }
    } else {
        // An enabled field with no iconAfter has no trailing slot.
        null
    }

    // The field is locked to exactly one line, whatever keyboardOptions or the
    // visualTransformation do. The label style is interpolated each frame between textLabel and
    // textLabelFilled using the animated progress.
    HawkinsTextField(
        value = text,
        onValueChange = { onTextChange(it) },
        size = size,
        dimensions = dimensions,
        modifier = fieldModifier,
        enabled = enabled,
        textStyle = inputTheme.typographies.textFilled,
        label = {
            val labelStyle = lerp(
                inputTheme.typographies.textLabel,
                inputTheme.typographies.textLabelFilled,
                scaleAlpha.value
            )
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = colors.labelColor(enabled, isError.value, interactionSource).value,
                style = labelStyle,
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        isError = isError.value,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        interactionSource = interactionSource,
        colors = colors,
    )
}

/**
 * Maps each validation variant to a border color and a message color, and sets every other state
 * color from the theme's neutral tokens. The when expressions have no else branch, so adding a
 * subtype of HawkinsInputValidation requires a new branch in each.
 */
@Composable
internal fun hawkinsTextInputColors(theme: InternalHawkinsInputTheme, validation: HawkinsInputValidation): HawkinsTextFieldColors {
    // Every color below comes from this one theme color set.
    val colors = theme.colors
    // Only None switches to the theme's focus border when focused. Checking has the same resting
    // border as None, but when focused it keeps that border.
    val isNone = validation is HawkinsInputValidation.None
    // Used for both the unfocused and error indicators, so an error field shows borderError
    // whether or not it is focused.
    val borderColor = when (validation) {
        is HawkinsInputValidation.None -> colors.border
        is HawkinsInputValidation.Checking -> colors.border
        is HawkinsInputValidation.Error -> colors.borderError
        is HawkinsInputValidation.Success -> colors.borderSuccess
        is HawkinsInputValidation.Warning -> colors.borderWarning
    }
    // None uses the ordinary label color for messages. Each of the other four variants has its own
    // message color.
    val messageColor = when (validation) {
        is HawkinsInputValidation.None -> colors.foregroundLabel
        is HawkinsInputValidation.Checking -> colors.foregroundMessageChecking
        is HawkinsInputValidation.Error -> colors.foregroundMessageError
        is HawkinsInputValidation.Success -> colors.foregroundMessageSuccess
        is HawkinsInputValidation.Warning -> colors.foregroundMessageWarning
    }
    // Labels, text, prefixes and suffixes do not depend on validation: they use foregroundLabel or
    // foregroundFilled, with separate disabled tokens. The container is always the surface color.
    return HawkinsTextFieldDefaults.colors(
        disabledSupportingTextColor = colors.foregroundLabelDisabled,
        focusedIndicatorColor = if (isNone) colors.borderFocused else borderColor,
        disabledIndicatorColor = colors.borderDisabled,
        focusedLabelColor = colors.foregroundLabel,
        disabledLabelColor = colors.foregroundLabelDisabled,
        errorLabelColor = colors.foregroundLabel,
        unfocusedLabelColor = colors.foregroundLabel,
        errorPrefixColor = colors.foregroundFilled,
        disabledPrefixColor = colors.foregroundFilledDisabled,
        focusedPrefixColor = colors.foregroundFilled,
        unfocusedPrefixColor = colors.foregroundFilled,
        cursorColor = colors.foregroundFilled,
        errorCursorColor = colors.foregroundFilled,
        errorTextColor = colors.foregroundFilled,
        disabledTextColor = colors.foregroundFilledDisabled,
        focusedTextColor = colors.foregroundFilled,
        unfocusedTextColor = colors.foregroundFilled,
        errorSuffixColor = colors.foregroundFilled,
        disabledSuffixColor = colors.foregroundFilledDisabled,
        focusedSuffixColor = colors.foregroundFilled,
        unfocusedSuffixColor = colors.foregroundFilled,
        focusedContainerColor = colors.surface,
        disabledContainerColor = colors.surface,
        unfocusedContainerColor = colors.surface,
        errorContainerColor = colors.surface,
        unfocusedIndicatorColor = borderColor,
        errorIndicatorColor = borderColor,
        focusedSupportingTextColor = messageColor,
        unfocusedSupportingTextColor = messageColor,
        errorSupportingTextColor = messageColor,
    )
}

/**
 * Returns null for a null, zero or negative limit. For example, text "hello" with a limit of 10
 * formats the counter resource with counter = 5 and max = 10. The count is the String length in
 * UTF-16 units, not grapheme clusters.
 */
@Composable
fun buildCharacterCount(value: String, maxCharacterCount: Int?) : String? =
    maxCharacterCount?.takeIf { maxCharacterCount > 0 }
        ?.let{
            // Named arguments are passed as a map, so the resource's placeholders must be named
            // counter and max.
            MessageFormat.format(
                stringResource(R.string.input_character_counter_with_max),
                mapOf("counter" to value.length, "max" to maxCharacterCount)
            )
        }

/**
 * Uses the same limit test and arguments as buildCharacterCount, but picks one of two resources.
 */
@Composable
fun buildCharacterCountContentDescription(value: String, maxCharacterCount: Int?): String? =
    maxCharacterCount?.takeIf { maxCharacterCount > 0 }
        ?.let {
            // The overflow resource is chosen only when the length is strictly above the limit.
            // With a limit of 10, a length of 10 uses the with-max text and a length of 11 uses
            // the overflowed text.
            MessageFormat.format(
                stringResource(
                    if (value.length > maxCharacterCount) R.string
                        .hawkins_accessibility_input_character_counter_overflowed_content_description
                    else R.string
                        .hawkins_accessibility_input_character_counter_with_max_content_description
                ),
                mapOf("counter" to value.length, "max" to maxCharacterCount)
            )
        }
