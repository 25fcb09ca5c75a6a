/*
 * Renders a fixed-length numeric PIN entry in Compose: a BasicTextField takes keyboard input, and
 * a row of pinLength digit cells draws the caller-supplied initialValue. Each edit is reduced to
 * at most pinLength digits and reported through onValueChange. A LaunchedEffect snaps the local
 * field state back to initialValue, so the caller owns the value and must pass the reported string
 * back as initialValue for typing to stick. The validation variant picks colour tokens for the
 * cell borders and the validation message, and optional helper lines below the cells show
 * errorText and that message.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.BorderActive
import com.netflix.hawkins.consumer.tokens.color.BorderDefault
import com.netflix.hawkins.consumer.tokens.color.BorderError
import com.netflix.hawkins.consumer.tokens.color.BorderSuccess
import com.netflix.hawkins.consumer.tokens.color.BorderWarning
import com.netflix.hawkins.consumer.tokens.color.DigitText
import com.netflix.hawkins.consumer.tokens.color.DigitTextMuted
import com.netflix.hawkins.consumer.tokens.color.ErrorText
import com.netflix.hawkins.consumer.tokens.color.ValidationTextDefault
import com.netflix.hawkins.consumer.tokens.color.ValidationTextError
import com.netflix.hawkins.consumer.tokens.color.ValidationTextSuccess
import com.netflix.hawkins.consumer.tokens.color.ValidationTextWarning
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.PinCodeDefaults
import com.netflix.hawkins.consumer.tokens.compose.pinCodeColors
import com.netflix.hawkins.consumer.tokens.compose.pinCodeStyle
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.HelperText

/**
 * isError defaults to true, which selects the full-strength digit colour and allows a nonblank
 * validation message to show; pinLength sets both the number of cells drawn and the most digits
 * ever reported.
 */
@Composable
fun NumberPadDisplay(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    pinLength: Int = 4,
    initialValue: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    errorText: String? = null,
    isError: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = LocalTheme.current
) {
    // Holds the field's text and cursor, with the cursor placed after the last character so new
    // digits append; because it is remembered once, later changes to initialValue reach it only
    // through the effect below.
    var state by remember {
        mutableStateOf(TextFieldValue(initialValue, selection = TextRange(initialValue.length)))
    }

    // Any text that differs from initialValue is reset back to it.
    LaunchedEffect(state.text, initialValue) {
        // Runs whenever the local text or initialValue changes; for example, with initialValue
        // "12" the user types 3, state becomes "123" and onValueChange("123") fires, and unless
        // the caller recomposes with initialValue "123" the text reverts to "12".
        if (state.text != initialValue) {
            state = TextFieldValue(initialValue, selection = TextRange(initialValue.length))
        }
    }

    // Each branch yields three tokens used, in order, as the validation message colour, the cell
    // border colour and the focused cell border colour; only the Default branch gives different
    // tokens for the last two, BorderDefault and BorderActive.
    val (borderNormal, borderFocused, borderError) =
        when (validation) {
            is HawkinsInputPinCodeValidation.Default ->
                Triple<ColorToken, ColorToken, ColorToken>(
                    ValidationTextDefault,
                    BorderDefault,
                    BorderActive,
                )

            is HawkinsInputPinCodeValidation.Error ->
                Triple<ColorToken, ColorToken, ColorToken>(
                    ValidationTextError,
                    BorderError,
                    BorderError,
                )

            is HawkinsInputPinCodeValidation.Success ->
                Triple<ColorToken, ColorToken, ColorToken>(
                    ValidationTextSuccess,
                    BorderSuccess,
                    BorderSuccess,
                )

            is HawkinsInputPinCodeValidation.Warning ->
                Triple<ColorToken, ColorToken, ColorToken>(
                    ValidationTextWarning,
                    BorderWarning,
                    BorderWarning,
                )
        }

    // Digit colour follows isError rather than the validation variant: true gives DigitText, false
    // gives DigitTextMuted.
    val textColor = if (isError) DigitText else DigitTextMuted

    Column {
        // Forcing left-to-right keeps the first digit in the leftmost cell even when the
        // surrounding layout is right-to-left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            BasicTextField(
                value = state,
                onValueChange = { raw ->
                    // Non-digit input is stripped and cut to the PIN length.
                    val sanitized = if (TextUtils.isDigitsOnly(raw.text)) {
                        // Text made only of digits, including empty text after a delete, passes
                        // through, cut to the PIN length like the filtered branch.
                        if (raw.text.length > pinLength) raw.copy(text = raw.text.take(pinLength)) else raw
                    } else {
                        // With pinLength 4, pasting "12-34-5" fails the digits-only test, filters
                        // to "12345" and is cut to "1234".
                        val digitsOnly = raw.text.filter { it.isDigit() }
                        raw.copy(text = digitsOnly.take(pinLength))
                    }

                    if (state.text != sanitized.text) {
                        // The comparison skips edits that leave the digits unchanged, such as
                        // cursor moves or a fifth digit typed into a full four-digit PIN, so
                        // onValueChange fires only when the digit string itself changes.
                        state = sanitized
                        onValueChange(state.text)
                    }
                },
                modifier = modifier.align(Alignment.CenterHorizontally),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onDone?.invoke()
                    }
                )
            ) {
                // The digits are drawn from initialValue; the inner text field is not rendered.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // One cell per position, each given its index and the whole initialValue
                    // rather than the local state; isFilledComplete is true only when initialValue
                    // holds exactly pinLength characters.
                    repeat(pinLength) { index ->
                        val isFilledComplete = initialValue.length == pinLength

                        // The validation argument here is always Default; the chosen variant
                        // reaches the cell only through the style, whose border and focused border
                        // colours are the second and third tokens of the triple.
                        DigitDecoration(
                            index,
                            initialValue,
                            HawkinsInputPinCodeValidation.Default,
                            true,
                            size,
                            true,
                            isFilledComplete,
                            PinCodeDefaults.pinCodeStyle(
                                PinCodeDefaults.pinCodeColors(
                                    textColor = resolveColor(textColor),
                                    borderColor = resolveColor(borderFocused),
                                    focusedBorderColor = resolveColor(borderError)
                                )
                            )
                        )

                        // Spacers go only between cells, so pinLength 4 gives three 8 dp gaps and
                        // nothing after the last cell.
                        if (index < pinLength - 1) {
                            Spacer(Modifier.width(Dp(8 * 1f)))
                        }
                    }
                }
            }
        }

        // && binds tighter than ||, so this block shows whenever errorText is non-null, or when
        // isError is true and the validation message is not blank.
        if (isError && validation.message().isNotBlank() || errorText != null) {
            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                // errorText, in the ErrorText colour, is placed above the validation message.
                if (errorText != null) {
                    HawkinsText(
                        text = errorText,
                        modifier = Modifier.padding(top = Dp(6 * 1.0f)).align(Alignment.CenterHorizontally),
                        color = resolveColor(ErrorText),
                        style = HelperText,
                        textAlign = TextAlign.Center
                    )
                }
                // The validation message is always added inside this block, coloured with the
                // first token of the triple, even when only errorText caused the block to show and
                // the message is blank.
                HawkinsText(
                    text = validation.message(),
                    modifier = Modifier.padding(top = Dp(6 * 1.0f)).align(Alignment.CenterHorizontally),
                    color = resolveColor(borderNormal),
                    style = HelperText,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
