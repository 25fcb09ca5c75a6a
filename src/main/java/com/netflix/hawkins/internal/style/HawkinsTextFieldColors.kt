/*
 * Holds one colour per text-field part and per state, and turns them into Compose State for a
 * field's current enabled, error and focus flags. Each part's public function hands its four
 * colours to the shared pick. pick subscribes to the interaction source's focus and wraps the
 * chosen colour in remembered state. The cursor has its own two-colour rule instead.
 * HawkinsTextFieldDefaults.colors builds instances and fills the leading-icon colours from the
 * text colours when the caller leaves them out.
 */
package com.netflix.hawkins.internal.style

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The colours of a Hawkins text field per state. Each state function picks, in this order, the
 * disabled colour when not enabled, the error colour when in error, the focused colour while
 * focused, else the unfocused colour.
 */
class HawkinsTextFieldColors(
    val focusedTextColor: Color,
    val unfocusedTextColor: Color,
    val disabledTextColor: Color,
    val errorTextColor: Color,
    val focusedContainerColor: Color,
    val unfocusedContainerColor: Color,
    val disabledContainerColor: Color,
    val errorContainerColor: Color,
    val cursorColor: Color,
    val errorCursorColor: Color,
    val focusedIndicatorColor: Color,
    val unfocusedIndicatorColor: Color,
    val disabledIndicatorColor: Color,
    val errorIndicatorColor: Color,
    val focusedLeadingIconColor: Color,
    val unfocusedLeadingIconColor: Color,
    val disabledLeadingIconColor: Color,
    val errorLeadingIconColor: Color,
    val focusedLabelColor: Color,
    val unfocusedLabelColor: Color,
    val disabledLabelColor: Color,
    val errorLabelColor: Color,
    val focusedSupportingTextColor: Color,
    val unfocusedSupportingTextColor: Color,
    val disabledSupportingTextColor: Color,
    val errorSupportingTextColor: Color,
    val focusedPrefixColor: Color,
    val unfocusedPrefixColor: Color,
    val disabledPrefixColor: Color,
    val errorPrefixColor: Color,
    val focusedSuffixColor: Color,
    val unfocusedSuffixColor: Color,
    val disabledSuffixColor: Color,
    val errorSuffixColor: Color,
) {
    /**
     * The colour of the typed text. Focus is read from the interactionSource passed here, so it
     * must be the one the field itself uses, or the unfocused colour stays while the user types.
     */
    @Composable
    fun textColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, disabledTextColor, errorTextColor, focusedTextColor, unfocusedTextColor)

    /**
     * The background fill; for example enabled, not in error and focused gives
     * focusedContainerColor.
     */
    @Composable
    fun containerColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, disabledContainerColor, errorContainerColor, focusedContainerColor, unfocusedContainerColor)

    /** The border colour. */
    @Composable
    fun indicatorColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, disabledIndicatorColor, errorIndicatorColor, focusedIndicatorColor, unfocusedIndicatorColor)

    /**
     * When the colours come from HawkinsTextFieldDefaults.colors without icon colours, these four
     * equal the text colours, so the icon follows the text through every state.
     */
    @Composable
    fun leadingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, disabledLeadingIconColor, errorLeadingIconColor, focusedLeadingIconColor, unfocusedLeadingIconColor)

    /**
     * The label colour; a disabled field that is also in error shows disabledLabelColor, not
     * errorLabelColor.
     */
    @Composable
    fun labelColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, disabledLabelColor, errorLabelColor, focusedLabelColor, unfocusedLabelColor)

    /**
     * Supporting text goes through pick too, so it switches to errorSupportingTextColor in the
     * same recomposition as the label and indicator when isError turns true.
     */
    @Composable
    fun supportingTextColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, disabledSupportingTextColor, errorSupportingTextColor, focusedSupportingTextColor, unfocusedSupportingTextColor)

    /**
     * Unlike pick, enabled and focus play no part here: only isError chooses, so a disabled field
     * in error still gets errorCursorColor. rememberUpdatedState keeps the same State object while
     * its value follows isError.
     */
    @Composable
    fun cursorColor(isError: Boolean): State<Color> =
        rememberUpdatedState(if (isError) errorCursorColor else cursorColor)

    /**
     * Shared resolver for the part functions. The colours arrive in disabled, error, focused,
     * unfocused order; all four are Color, so swapping two at a call site compiles and silently
     * swaps those states' colours.
     */
    @Composable
    private fun pick(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        disabled: Color,
        error: Color,
        focused: Color,
        unfocused: Color,
    ): State<Color> {
        // Collects the source's focus and unfocus interactions into state. Reading it here makes
        // this composable recompose when focus changes, which re-runs the choice below.
        val isFocused by interactionSource.collectIsFocusedAsState()
        // rememberUpdatedState keeps one State instance across recompositions and overwrites its
        // value each time, so callers can hold a stable reference.
        return rememberUpdatedState(
            when {
                // Tested first, so enabled = false with isError = true while focused still yields
                // the disabled colour.
                !enabled -> disabled
                isError -> error
                isFocused -> focused
                else -> unfocused
            }
        )
    }
}

/**
 * colors passes its arguments positionally, so their order must match the HawkinsTextFieldColors
 * constructor. The leading-icon colours come last in colors but sit between the indicator and
 * label colours in the constructor. Since every argument is a Color, a misplaced group compiles
 * and shows the wrong colours.
 */
object HawkinsTextFieldDefaults {
    /** Builds the colours; the leading icon takes the text colours unless given its own. */
    fun colors(
        focusedTextColor: Color,
        unfocusedTextColor: Color,
        disabledTextColor: Color,
        errorTextColor: Color,
        focusedContainerColor: Color,
        unfocusedContainerColor: Color,
        disabledContainerColor: Color,
        errorContainerColor: Color,
        cursorColor: Color,
        errorCursorColor: Color,
        focusedIndicatorColor: Color,
        unfocusedIndicatorColor: Color,
        disabledIndicatorColor: Color,
        errorIndicatorColor: Color,
        focusedLabelColor: Color,
        unfocusedLabelColor: Color,
        disabledLabelColor: Color,
        errorLabelColor: Color,
        focusedSupportingTextColor: Color,
        unfocusedSupportingTextColor: Color,
        disabledSupportingTextColor: Color,
        errorSupportingTextColor: Color,
        focusedPrefixColor: Color,
        unfocusedPrefixColor: Color,
        disabledPrefixColor: Color,
        errorPrefixColor: Color,
        focusedSuffixColor: Color,
        unfocusedSuffixColor: Color,
        disabledSuffixColor: Color,
        errorSuffixColor: Color,
        focusedLeadingIconColor: Color = focusedTextColor,
        unfocusedLeadingIconColor: Color = unfocusedTextColor,
        disabledLeadingIconColor: Color = disabledTextColor,
        errorLeadingIconColor: Color = errorTextColor,
    ): HawkinsTextFieldColors = HawkinsTextFieldColors(
        focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor,
        focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor,
        cursorColor, errorCursorColor,
        focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor,
        focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor,
        focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor,
        focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor,
        focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor,
        focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor,
    )
}
