/*
 * Shows a birth-year gate as a scrollable card with a header (logo and close button), a title and
 * body prompt, a four-slot digit display and a number pad. Digits from the pad go through a shared
 * callback to PlayerGateViewModel.updateBirthYear, and the view model's viewState sends back the
 * typed year and a validation result, which the display renders. When validation becomes an Error,
 * an effect plays a haptic pulse and resets the pad through a shared NumberPadClearController.
 * Focus requesters are shared between the header and the pad so directional navigation can move
 * between the close button and the keys.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButtonIcon as HawkinsIconButton
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.CloseIcon
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.BodyTextColor
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.SurfaceColor
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.TitleTextColor
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.BodyTypography
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.TitleTypography
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

/**
 * Gate settings: eight gate locations, at most five gate failures, and an accepted age range from
 * 18 to 125.
 */
internal val playerGateConfig = PlayerGateConfig(
    gateLocations = listOf(
        PlayerGateLocation.PRIVACY_POLICY,
        PlayerGateLocation.SDK_HELP_PAGE,
        PlayerGateLocation.LEARN_MORE_PAGE,
        PlayerGateLocation.IN_GAME_MENU,
        PlayerGateLocation.SIGN_UP,
        PlayerGateLocation.SIGN_IN,
        PlayerGateLocation.RESET_PASSWORD,
        PlayerGateLocation.APP_OPEN
    ),
    maximumGateFailures = 5,
    playerAgeGate = PlayerAgeGate(
        minimumAge = 18,
        maximumAge = 125
    )
)

/**
 * Lays out the whole gate and wires the pad, the display and the close button to the view model.
 * The layout depends on orientation: side by side in landscape, stacked in portrait.
 */
@Composable
internal fun PlayerGateUi(
    model: PlayerGateViewModel,
    modifier: Modifier = Modifier
) {
    val isLandscapeMode = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Remembered so the same controller survives recomposition; the pad holds it and the
    // validation effect resets it.
    val clearPinController = remember { NumberPadClearController() }
    val feedbackEngine: HapticFeedback = LocalHapticFeedback.current

    // These requesters are created once and handed to both the header and the pad. They must be
    // the same instances on both sides for the focusProperties links to resolve.
    val closeButtonFocusRequester = remember { FocusRequester() }
    val primaryKeyFocusRequester = remember { FocusRequester() }
    val rightSideFocusRequester = remember { FocusRequester() }

    // Each emission of viewState recomposes this function with the new birth year and validation.
    val state by model.viewState.collectAsState()
    val validation = state.validation

    // Resolved here because stringResource can only be called during composition, not inside the
    // callback below.
    val wrongLabel = stringResource(R.string.player_gate_try_again)

    // Keyed on validation, so this runs again only when the validation value changes. An Error
    // triggers a long-press haptic and a controller reset, and any other value does nothing.
    LaunchedEffect(validation) {
        if (validation is HawkinsInputPinCodeValidation.Error) {
            feedbackEngine.performHapticFeedback(HapticFeedbackType.LongPress)
            clearPinController.reset()
        }
    }

    // The pad and the display both report the full entered string through this one callback. The
    // view model gets that string together with the localized try-again label.
    val onReturnCallback: (String) -> Unit = { birthYear ->
        model.updateBirthYear(birthYear, wrongLabel)
    }

    // The vertical scroll keeps every part reachable when the card is taller than the screen, for
    // example in landscape.
    androidx.compose.material3.Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState()),
        colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = resolveColor(SurfaceColor),
            contentColor = resolveColor(SurfaceColor)
        ),
        elevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Spacer(Modifier.size(16.dp))
        // The arguments are named, so the header's different parameter order is harmless.
        PlayerGateHeader(
            closeButtonFocusRequester = closeButtonFocusRequester,
            rightSideFocusRequester = rightSideFocusRequester,
            primaryKeyFocusRequester = primaryKeyFocusRequester,
            onClose = {
                model.onDismiss()
            }
        )

        Spacer(Modifier.size(8.dp))

        // In landscape, each half gets weight 1f and so an equal share of the row's width.
        if (isLandscapeMode) {
            Row(modifier = Modifier.fillMaxWidth()) {
                PlayerGatePinEntry(
                    onReturnCallback = onReturnCallback,
                    validation = validation,
                    typedValue = state.birthYear,
                    expectedCount = 4,
                    modifier = Modifier.weight(1f)
                )

                // The focus requesters are passed by position, so their order must match
                // NumberPad's parameters. The close button's requester fills two of the slots.
                NumberPad(
                    primaryKeyFocusRequester,
                    rightSideFocusRequester,
                    closeButtonFocusRequester,
                    closeButtonFocusRequester,
                    modifier = Modifier.weight(1f),
                    numberPadClearController = clearPinController,
                    onUpdate = onReturnCallback,
                )
            }
        } else {
            // In portrait, the entry and the pad stack at full width with no weights.
            PlayerGatePinEntry(
                onReturnCallback = onReturnCallback,
                validation = validation,
                typedValue = state.birthYear,
                expectedCount = 4,
            )

            NumberPad(
                primaryKeyFocusRequester,
                rightSideFocusRequester,
                closeButtonFocusRequester,
                closeButtonFocusRequester,
                numberPadClearController = clearPinController,
                onUpdate = onReturnCallback,
            )
        }
        // Bottom padding so the last keys do not sit against the card edge.
        Spacer(Modifier.size(36.dp))
    }
}

/**
 * A single row that places the logo on the left and the close button on the far right; the
 * weighted spacer pushes them apart. The close button's vertical focus moves are redirected into
 * the number pad.
 */
@Composable
private fun PlayerGateHeader(
    rightSideFocusRequester: FocusRequester,
    closeButtonFocusRequester: FocusRequester,
    primaryKeyFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is made non-focusable and its click handler is disabled, so focus traversal and
        // accessibility clicks pass over it.
        Image(
            painter = painterResource(R.drawable.ic_logo_n),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .focusable(false)
                .clickable(enabled = false, onClick = {})
        )

        Spacer(modifier = Modifier.weight(1f))

        // Tertiary icon button that calls onClose, which the caller routes to model.onDismiss.
        HawkinsIconButton(
            type = HawkinsButtonType.Tertiary,
            onClick = onClose,
            icon = CloseIcon,
            contentDescription = stringResource(R.string.accessibility_close_button),
            modifier = withTag(
                modifier = Modifier.size(40.dp),
                tag = "player_gate_close_button"
            ).focusRequester(closeButtonFocusRequester)
            .focusProperties {
                // Pressing up from the close button goes to the pad's right-side key, and pressing
                // down goes to its primary key. This keeps focus inside the gate.
                up =rightSideFocusRequester
                down =primaryKeyFocusRequester
            },
        )
    }
}


/**
 * Shows the title, the body text and the digit display for the typed year. The display width comes
 * from expectedCount, which the caller sets to 4.
 */
@Composable
private fun PlayerGatePinEntry(
    onReturnCallback: (String) -> Unit,
    validation: HawkinsInputPinCodeValidation?,
    typedValue: String,
    expectedCount: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Spacer(Modifier.size(16.dp))

        HawkinsText(
            text = stringResource(R.string.player_gate_title),
            modifier = Modifier.fillMaxWidth(),
            color = TitleTextColor,
            style = TitleTypography,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.size(16.dp))

        HawkinsText(
            text = stringResource(R.string.player_gate_body),
            modifier = Modifier.fillMaxWidth(),
            color = BodyTextColor,
            style = BodyTypography,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.size(36.dp))

        // The display shows typedValue in valueSize slots and shows validation, so an Error from
        // the view model appears here. Its onValueChange uses the same callback as the pad.
        NumberPadDisplay(
            onValueChange = onReturnCallback,
            valueSize = expectedCount,
            value = typedValue,
            validation = validation,
            contentDescription = stringResource(R.string.player_gate_pin_entry_description),
            // The display itself is kept out of focus traversal; input comes from the number pad
            modifier = Modifier
                .fillMaxWidth()
                .focusable(false)
                .clickable(enabled = false, onClick = {})
                .focusGroup()
                .focusProperties {
                    // Set together with focusable(false), so neither the display nor any child in
                    // its focus group can take focus.
                    canFocus = false
                }
        )
        Spacer(Modifier.size(16.dp))
    }
}
