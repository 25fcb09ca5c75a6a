/*
 * Renders a phone-style numeric keypad in Compose. It builds a digit string and reports every
 * change through onUpdate. NumberPad owns the entered text in a remembered MutableState and the
 * focus requesters for the ten digits. NumberPadContent lays out the four rows and links D-pad
 * focus between neighbours and to the caller's up, down and back requesters. Digit buttons go
 * through appendDigit and the backspace button goes through deleteLastDigit; both write the state
 * first and then report the new value. A NumberPadClearController is handed a clear callback so
 * that code outside the pad can reset the text to empty.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButtonIcon as HawkinsIconButton
import com.netflix.hawkins.consumer.component.ripple.ThemeColor as HawkinsRipple
import com.netflix.hawkins.consumer.component.ripple.themeRippleConfiguration as rippleConfigurationOf
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.theme.tokenThemeFor as colorsForTheme
import com.netflix.hawkins.consumer.icons.Backspace
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.color.buttonBrandBackground
import com.netflix.hawkins.consumer.tokens.color.buttonBrandBackgroundDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonBrandBorder
import com.netflix.hawkins.consumer.tokens.color.buttonBrandBorderDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonBrandForegroundDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonBrandRipple
import com.netflix.hawkins.consumer.tokens.color.buttonPrimaryBackground
import com.netflix.hawkins.consumer.tokens.color.buttonPrimaryBackgroundDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonPrimaryForeground
import com.netflix.hawkins.consumer.tokens.color.buttonPrimaryForegroundDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonPrimaryRipple
import com.netflix.hawkins.consumer.tokens.color.buttonSecondaryBackground
import com.netflix.hawkins.consumer.tokens.color.buttonSecondaryBackgroundDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonSecondaryForeground
import com.netflix.hawkins.consumer.tokens.color.buttonSecondaryForegroundDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonSecondaryRipple
import com.netflix.hawkins.consumer.tokens.color.buttonSupplementalBackground
import com.netflix.hawkins.consumer.tokens.color.buttonSupplementalBackgroundDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonSupplementalBorder
import com.netflix.hawkins.consumer.tokens.color.buttonSupplementalBorderDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonSupplementalForeground
import com.netflix.hawkins.consumer.tokens.color.buttonSupplementalForegroundDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonSupplementalRipple
import com.netflix.hawkins.consumer.tokens.color.buttonTertiaryBackground
import com.netflix.hawkins.consumer.tokens.color.buttonTertiaryForeground
import com.netflix.hawkins.consumer.tokens.color.buttonTertiaryForegroundDisabled
import com.netflix.hawkins.consumer.tokens.color.buttonTertiaryRipple
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TypographyToken
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.color as colorOf
import com.netflix.hawkins.consumer.tokens.typography.buttonLabel
import com.netflix.nfgsdk.R
import kotlin.ranges.coerceIn

/**
 * Entry point of the keypad. digitFocusRequester1 is attached to the "1" key and
 * backFocusRequester to the backspace key. upFocusRequester is where Up leads from the top row,
 * and downFocusRequester is where Down leads from "0" and backspace. onUpdate receives the whole
 * current string after each append, delete or clear, never just the changed digit. If no
 * controller is passed, a remembered default is used, so the pad still works but nothing outside
 * can clear it.
 */
@Composable
fun NumberPad(
    digitFocusRequester1: FocusRequester,
    backFocusRequester: FocusRequester,
    upFocusRequester: FocusRequester,
    downFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    numberPadClearController: NumberPadClearController = remember(::NumberPadClearController),
    onUpdate: (String) -> Unit,
) {
    // The typed text starts empty and lives only here. The caller cannot seed it; it only observes
    // it through onUpdate.
    val state = remember { mutableStateOf("") }
    // remember without keys keeps the first requester passed in. If a later recomposition supplies
    // a different digitFocusRequester1, the "1" key stays attached to the original one. The same
    // holds for the back requester below.
    val focusRequester1 = remember { digitFocusRequester1 }
    // Requesters for keys 2 to 9 and 0 are internal. Each is created once and kept across
    // recompositions, so the focus links built from them stay stable.
    val focusRequester2 = remember(::FocusRequester)
    val focusRequester3 = remember(::FocusRequester)
    val focusRequester4 = remember(::FocusRequester)
    val focusRequester5 = remember(::FocusRequester)
    val focusRequester6 = remember(::FocusRequester)
    val focusRequester7 = remember(::FocusRequester)
    val focusRequester8 = remember(::FocusRequester)
    val focusRequester9 = remember(::FocusRequester)
    val focusRequester0 = remember(::FocusRequester)
    val rememberedBackFocusRequester = remember { backFocusRequester }

    // Keyed on the controller, so a new controller instance triggers a new bind. The getter and
    // setter lambdas read and write state.value when they are invoked, not when they are created,
    // so a clear always acts on the current text.
    LaunchedEffect(numberPadClearController) {
        numberPadEffect(numberPadClearController, onUpdate, { state.value }, { state.value = it })
    }

    // Horizontal gap between keys in a row. The vertical gap between rows is the separate 12.dp in
    // the inner Column.
    val spacing = remember { 12.dp }

    // Forcing left-to-right keeps 1-2-3 in that visual order under right-to-left locales. It also
    // keeps the explicit left and right focus links below in line with where the keys actually
    // appear.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        NumberPadContent(
            modifier = modifier,
            focusRequester1 = focusRequester1,
            upFocusRequester = upFocusRequester,
            onUpdate = onUpdate,
            spacing = spacing,
            focusRequester2 = focusRequester2,
            focusRequester3 = focusRequester3,
            focusRequester4 = focusRequester4,
            state = state,
            focusRequester5 = focusRequester5,
            focusRequester6 = focusRequester6,
            focusRequester7 = focusRequester7,
            focusRequester8 = focusRequester8,
            focusRequester9 = focusRequester9,
            focusRequester0 = focusRequester0,
            backFocusRequester = rememberedBackFocusRequester,
            downFocusRequester = downFocusRequester,
        )
    }
}

/**
 * Draws the 3x3 digit grid plus a bottom row with "0" under the middle column and backspace on the
 * right. Every key gets an explicit focus neighbour for each direction that has one. The top row
 * leads Up to the caller's requester. Down from "9" goes to backspace, because nothing sits below
 * "9" in the grid. "0" and backspace lead Down to the caller's requester. Directions left unset
 * fall back to Compose's default focus search.
 */
@Composable
private fun NumberPadContent(
    modifier: Modifier,
    focusRequester1: FocusRequester,
    upFocusRequester: FocusRequester,
    onUpdate: (String) -> Unit,
    spacing: Dp,
    focusRequester2: FocusRequester,
    focusRequester3: FocusRequester,
    focusRequester4: FocusRequester,
    state: MutableState<String>,
    focusRequester5: FocusRequester,
    focusRequester6: FocusRequester,
    focusRequester7: FocusRequester,
    focusRequester8: FocusRequester,
    focusRequester9: FocusRequester,
    focusRequester0: FocusRequester,
    backFocusRequester: FocusRequester,
    downFocusRequester: FocusRequester,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // IntrinsicSize.Min makes this column only as wide as its rows need. The fillMaxWidth rows
        // then size to the keys and spacers instead of stretching to the outer column's full
        // width.
        Column(
            modifier = Modifier
                .testTag("number_pad")
                .width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Left-column keys use linkUpRightDown because nothing lies to their left.
                NumberPadDigitButton(
                    digit = "1",
                    modifier = Modifier
                        .focusRequester(focusRequester1)
                        .focusProperties(linkUpRightDown(upFocusRequester, focusRequester2, focusRequester4)),
                ) {
                    // Each key passes its own digit as a literal. Changing a label without
                    // changing this argument would type a different digit than the one shown.
                    appendDigit(onUpdate, state, "1")
                }
                Spacer(Modifier.width(spacing))
                NumberPadDigitButton(
                    digit = "2",
                    modifier = Modifier
                        .focusRequester(focusRequester2)
                        .focusProperties(linkUpLeftRightDown(upFocusRequester, focusRequester1, focusRequester3, focusRequester5)),
                ) {
                    appendDigit(onUpdate, state, "2")
                }
                Spacer(Modifier.width(spacing))
                NumberPadDigitButton(
                    digit = "3",
                    modifier = Modifier
                        .focusRequester(focusRequester3)
                        .focusProperties(linkUpLeftDown(upFocusRequester, focusRequester2, focusRequester6)),
                ) {
                    appendDigit(onUpdate, state, "3")
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                NumberPadDigitButton(
                    digit = "4",
                    modifier = Modifier
                        .focusRequester(focusRequester4)
                        .focusProperties(linkUpRightDown(focusRequester1, focusRequester5, focusRequester7)),
                ) {
                    appendDigit(onUpdate, state, "4")
                }
                Spacer(Modifier.width(spacing))
                NumberPadDigitButton(
                    digit = "5",
                    modifier = Modifier
                        .focusRequester(focusRequester5)
                        .focusProperties(linkUpLeftRightDown(focusRequester2, focusRequester4, focusRequester6, focusRequester8)),
                ) {
                    appendDigit(onUpdate, state, "5")
                }
                Spacer(Modifier.width(spacing))
                NumberPadDigitButton(
                    digit = "6",
                    modifier = Modifier
                        .focusRequester(focusRequester6)
                        .focusProperties(linkUpLeftDown(focusRequester3, focusRequester5, focusRequester9)),
                ) {
                    appendDigit(onUpdate, state, "6")
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                NumberPadDigitButton(
                    digit = "7",
                    modifier = Modifier
                        .focusRequester(focusRequester7)
                        .focusProperties(linkUpRightDown(focusRequester4, focusRequester8, focusRequester0)),
                ) {
                    appendDigit(onUpdate, state, "7")
                }
                Spacer(Modifier.width(spacing))
                NumberPadDigitButton(
                    digit = "8",
                    modifier = Modifier
                        .focusRequester(focusRequester8)
                        .focusProperties(linkUpLeftRightDown(focusRequester5, focusRequester7, focusRequester9, focusRequester0)),
                ) {
                    appendDigit(onUpdate, state, "8")
                }
                Spacer(Modifier.width(spacing))
                // Down from "9" targets backspace, which sits diagonally below it.
                NumberPadDigitButton(
                    digit = "9",
                    modifier = Modifier
                        .focusRequester(focusRequester9)
                        .focusProperties(linkUpLeftDown(focusRequester6, focusRequester8, backFocusRequester)),
                ) {
                    appendDigit(onUpdate, state, "9")
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // An empty cell the size of one key, so "0" lines up under "2", "5" and "8".
                Spacer(Modifier.size(numberPadButtonSize()))
                Spacer(Modifier.width(spacing))
                // "0" links Left to "7" because the cell to its left is empty. It links Right to
                // backspace.
                NumberPadDigitButton(
                    digit = "0",
                    modifier = Modifier
                        .wrapContentSize()
                        .focusRequester(focusRequester0)
                        .focusProperties(
                            linkUpLeftRightDown(
                                focusUp = focusRequester8,
                                focusLeft = focusRequester7,
                                focusRight = backFocusRequester,
                                focusDown = downFocusRequester,
                            ),
                        ),
                ) {
                    appendDigit(onUpdate, state, "0")
                }
                Spacer(Modifier.width(spacing))
                // Backspace takes the right cell of the last row. It gets the same key size as the
                // digits, links Up to "9" and Left to "0", and has no Right neighbour.
                HawkinsNumberPadBack(
                    modifier = Modifier
                        .size(numberPadButtonSize())
                        .focusRequester(backFocusRequester)
                        .focusProperties(linkUpLeftDown(focusRequester9, focusRequester0, downFocusRequester)),
                    onUpdate = onUpdate,
                    state = state,
                )
            }
        }
    }
}

/**
 * Wraps NumberPadButton as a Secondary button whose visible label and spoken description are both
 * the digit. It gets a test tag of the form number_pad_button_<digit>. The size set here comes
 * earlier in the chain than the Large 48dp size inside NumberPadButton. The earlier size limits
 * the later one, so the key renders at numberPadButtonSize().
 */
@Composable
private fun NumberPadDigitButton(
    digit: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    NumberPadButton(
        type = HawkinsButtonType.Secondary,
        onClick = onClick,
        label = digit,
        contentDescription = digit,
        modifier = modifier
            .size(numberPadButtonSize())
            .testTag("number_pad_button_$digit"),
        size = HawkinsButtonSize.Large,
    )
}

/**
 * A Tertiary icon button with the backspace icon. Its localized label is passed positionally
 * alongside the click handler, icon and modifier. A click removes one character through
 * deleteLastDigit.
 */
@Composable
private fun HawkinsNumberPadBack(
    modifier: Modifier,
    onUpdate: (String) -> Unit,
    state: MutableState<String>,
) {
    val deleteLabel = stringResource(R.string.player_gate_number_pad_back)
    HawkinsIconButton(
        HawkinsButtonType.Tertiary,
        { deleteLastDigit(onUpdate, state) },
        HawkinsIcon.Backspace,
        deleteLabel,
        modifier,
        size = HawkinsButtonSize.Large,
    )
}

// Grows the button from 60dp to 80dp as the font scale rises from 1.0 to 1.5.
@Composable
private fun numberPadButtonSize(): Dp {
    val density = LocalDensity.current
    val fontScale = density.fontScale
    val minSize = 60.dp
    val maxSize = 80.dp
    val interpolationRangeMax = 1.5f
    // A worked example: at font scale 1.25 this gives (0.25 / 0.5) = 0.5, so the size is 60 + 20 ×
    // 0.5 = 70dp. minOf caps the factor at 1, so a scale of 2.0 still yields 80dp.
    val normalizedScale = minOf(1f, (fontScale - 1f) / (interpolationRangeMax - 1f))
    val interpolatedSize = minSize + (maxSize - minSize) * normalizedScale
    // Below 1.0 the factor goes negative: a scale of 0.85 gives -0.3 and 54dp. The clamp raises
    // that back to 60dp, so keys never shrink under the minimum.
    return interpolatedSize.coerceIn(minSize, maxSize)
}

/**
 * A circular Material3 Button whose colors and ripple come from theme tokens chosen by type. It
 * has no elevation and zero content padding, so the label sits centered without an inset. Small,
 * Standard and Large map to 32, 40 and 48dp. In this file it is only called with the Secondary
 * type.
 */
@Composable
private fun NumberPadButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    label: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    typography: TypographyToken = TypographyToken.buttonLabel,
    theme: Theme = LocalTheme.current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
) {
    // Resolved once per composition. Every color and ripple lookup below reuses it.
    val themeColors = colorsForTheme(theme)
    // Both vals are assigned only inside the when. Kotlin accepts this only if every type has a
    // branch, so adding a type to the enum means adding a branch here.
    val buttonColors: ButtonColors
    val ripple: HawkinsRipple
    when (type) {
        HawkinsButtonType.Primary -> {
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = colorOf(ColorToken.buttonPrimaryBackground, themeColors),
                contentColor = colorOf(ColorToken.buttonPrimaryForeground, themeColors),
                disabledContainerColor = colorOf(ColorToken.buttonPrimaryBackgroundDisabled, themeColors),
                disabledContentColor = colorOf(ColorToken.buttonPrimaryForegroundDisabled, themeColors),
            )
            ripple = HawkinsRipple(themeColors, ColorToken.buttonPrimaryRipple)
        }
        HawkinsButtonType.Secondary -> {
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = colorOf(ColorToken.buttonSecondaryBackground, themeColors),
                contentColor = colorOf(ColorToken.buttonSecondaryForeground, themeColors),
                disabledContainerColor = colorOf(ColorToken.buttonSecondaryBackgroundDisabled, themeColors),
                disabledContentColor = colorOf(ColorToken.buttonSecondaryForegroundDisabled, themeColors),
            )
            ripple = HawkinsRipple(themeColors, ColorToken.buttonSecondaryRipple)
        }
        HawkinsButtonType.Tertiary -> {
            // Tertiary passes the same background token for both its enabled and disabled
            // container colors.
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = colorOf(ColorToken.buttonTertiaryBackground, themeColors),
                contentColor = colorOf(ColorToken.buttonTertiaryForeground, themeColors),
                disabledContainerColor = colorOf(ColorToken.buttonTertiaryBackground, themeColors),
                disabledContentColor = colorOf(ColorToken.buttonTertiaryForegroundDisabled, themeColors),
            )
            ripple = HawkinsRipple(themeColors, ColorToken.buttonTertiaryRipple)
        }
        HawkinsButtonType.Supplemental -> {
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = colorOf(ColorToken.buttonSupplementalBackground, themeColors),
                contentColor = colorOf(ColorToken.buttonSupplementalForeground, themeColors),
                disabledContainerColor = colorOf(ColorToken.buttonSupplementalBackgroundDisabled, themeColors),
                disabledContentColor = colorOf(ColorToken.buttonSupplementalForegroundDisabled, themeColors),
            )
            ripple = HawkinsRipple(themeColors, ColorToken.buttonSupplementalRipple)
        }
        HawkinsButtonType.Brand -> {
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = colorOf(ColorToken.buttonBrandBackground, themeColors),
                contentColor = colorOf(ColorToken.buttonSupplementalForeground, themeColors),
                disabledContainerColor = colorOf(ColorToken.buttonBrandBackgroundDisabled, themeColors),
                disabledContentColor = colorOf(ColorToken.buttonBrandForegroundDisabled, themeColors),
            )
            ripple = HawkinsRipple(themeColors, ColorToken.buttonBrandRipple)
        }
    }
    // The ripple configuration is provided only around this Button, so it does not leak into
    // sibling content.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfigurationOf(ripple)) {
        // Supplemental and brand buttons get a 1dp outline.
        val border = when (type to enabled) {
            // The pair is matched by equality, so each branch covers one type-and-enabled
            // combination. Primary, Secondary and Tertiary fall through to no border.
            HawkinsButtonType.Supplemental to true ->
                BorderStroke(1.dp, colorOf(ColorToken.buttonSupplementalBorder, themeColors))
            HawkinsButtonType.Supplemental to false ->
                BorderStroke(1.dp, colorOf(ColorToken.buttonSupplementalBorderDisabled, themeColors))
            HawkinsButtonType.Brand to true ->
                BorderStroke(1.dp, colorOf(ColorToken.buttonBrandBorder, themeColors))
            HawkinsButtonType.Brand to false ->
                BorderStroke(1.dp, colorOf(ColorToken.buttonBrandBorderDisabled, themeColors))
            else -> null
        }
        Button(
            onClick = onClick,
            enabled = enabled,
            modifier = modifier
                .size(
                    when (size) {
                        // The size is picked from the enum. A size applied earlier in the caller's
                        // modifier still limits this one.
                        HawkinsButtonSize.Small -> 32.dp
                        HawkinsButtonSize.Standard -> 40.dp
                        HawkinsButtonSize.Large -> 48.dp
                    },
                )
                .semantics { this.contentDescription = contentDescription },
            shape = CircleShape,
            colors = buttonColors,
            elevation = null,
            contentPadding = PaddingValues(0.dp, 0.dp),
            border = border
        ) {
            // The label is drawn with the typography token, which defaults to the button label
            // style.
            HawkinsText(text = label, typography = typography)
        }
    }
}

/**
 * Hands the controller a clear callback. Binding is not suspending and happens once per controller
 * key. On clear, the text is set to empty first and then read back, so onUpdate receives "".
 * Reversing the two steps would report the text from before the clear.
 */
private fun numberPadEffect(
    numberPadClearController: NumberPadClearController,
    onUpdate: (String) -> Unit,
    getState: () -> String,
    onStateChange: (String) -> Unit,
) {
    numberPadClearController.bind(
        clear = {
            onStateChange("")
            onUpdate(getState())
        },
    )
}

/**
 * Builds a focus block for left-column keys. It sets only up, right and down; left stays on
 * default search.
 */
private fun linkUpRightDown(
    focusUp: FocusRequester,
    focusRight: FocusRequester,
    focusDown: FocusRequester,
): FocusProperties.() -> Unit = { up = focusUp; right = focusRight; down = focusDown }

/**
 * Builds a focus block for right-column keys and backspace. It sets only up, left and down.
 */
private fun linkUpLeftDown(
    focusUp: FocusRequester,
    focusLeft: FocusRequester,
    focusDown: FocusRequester,
): FocusProperties.() -> Unit = { up = focusUp; left = focusLeft; down = focusDown }

/**
 * Builds a focus block for keys with neighbours on all four sides.
 */
private fun linkUpLeftRightDown(
    focusUp: FocusRequester,
    focusLeft: FocusRequester,
    focusRight: FocusRequester,
    focusDown: FocusRequester,
): FocusProperties.() -> Unit = { up = focusUp; left = focusLeft; right = focusRight; down = focusDown }

/**
 * Appends without any length limit. The caller decides when enough digits have been entered. For
 * example, "12" plus "3" becomes "123", which is written to state and then passed to onUpdate.
 */
private fun appendDigit(
    onUpdate: (String) -> Unit,
    state: MutableState<String>,
    digit: String,
) {
    state.value = state.value + digit
    onUpdate(state.value)
}

/**
 * dropLast(1) returns an empty string for empty input, so backspace on an empty pad still calls
 * onUpdate with "". For example, "123" becomes "12".
 */
private fun deleteLastDigit(
    onUpdate: (String) -> Unit,
    state: MutableState<String>,
) {
    state.value = state.value.dropLast(1)
    onUpdate(state.value)
}
