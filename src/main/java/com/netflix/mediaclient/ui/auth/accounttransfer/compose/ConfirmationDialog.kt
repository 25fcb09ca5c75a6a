/*
 * Shows a modal dialog that asks the user to confirm an account transfer, built from a
 * ConfirmationDialogState. The title and description are chosen from the user's keep-guest choice
 * and whether the member has progress, and null or blank names fall back to resource strings. The
 * dialog width comes from dialogWidth, and overDialogWidthThreshold, evaluated inside the sized
 * box, decides between ButtonRow and StackedButtons. Both layouts receive the same callbacks and
 * one enabled flag derived from the in-progress and confirmed flags, and the continue ActionButton
 * is also given those flags.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.BodyTextColor
import com.netflix.hawkins.consumer.tokens.color.BorderColor
import com.netflix.hawkins.consumer.tokens.color.OnSurfaceColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.color.TitleTextColor
import com.netflix.hawkins.consumer.tokens.resolver.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.dialogWidth
import com.netflix.mediaclient.ui.common.compose.overDialogWidthThreshold
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

/**
 * Test tags for the card, title, description and both buttons. The back and continue tags are used
 * by both button layouts, so UI tests find the buttons at any dialog width.
 */
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION = "test_tag_account_transfer_confirmation"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_TITLE = "test_tag_account_transfer_confirmation_title"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_DESC = "test_tag_account_transfer_confirmation_desc"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK = "test_tag_account_transfer_confirmation_back"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE = "test_tag_account_transfer_confirmation_continue"

/**
 * Dialog asking the user to confirm the account transfer.
 * The buttons are laid out in a row when the dialog is wider than the dialog width threshold, stacked otherwise.
 */
@Composable
fun ConfirmationDialog(
    state: ConfirmationDialogState,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onContinueExtra: (() -> Unit)? = null,
) {
    // While state.isInProgress is true, neither back press nor an outside tap dismisses the
    // dialog, so onDismiss is only reached that way when no transfer is running. Turning off
    // usePlatformDefaultWidth lets the dialogWidth modifier set the width instead of the platform
    // default.
    Dialog(
        onDismissRequest = onDismiss,
        properties =
        DialogProperties(
            dismissOnBackPress = !state.isInProgress,
            dismissOnClickOutside = !state.isInProgress,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The box is sized by wrapContentHeight and dialogWidth first, and the width threshold
        // check below runs inside it.
        BoxWithConstraints(
            modifier = modifier.wrapContentHeight().dialogWidth(),
        ) {
            // When true, the buttons sit side by side in ButtonRow. When false, they are stacked
            // full width by StackedButtons.
            val overWidthThreshold = overDialogWidthThreshold()
            Card(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION),
                shape = RoundedCornerShape(16.dp),
                colors =
                CardDefaults.cardColors(
                    containerColor = resolveColor(SurfaceColor),
                    contentColor = resolveColor(OnSurfaceColor),
                ),
                border =
                BorderStroke(
                    width = 1.dp,
                    color = resolveColor(BorderColor),
                ),
            ) {
                Column(
                    modifier = Modifier.padding(40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The takeIf check treats a blank name such as "  " like null, so the resource
                    // fallback is used and the formatted strings never receive an empty name.
                    val guestName = state.guestName?.takeIf { it.isNotBlank() } ?: stringResource(R.string.guest_mode_guest_name)
                    val memberProfileName = state.memberProfileName?.takeIf { it.isNotBlank() }
                        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
                    // There are three cases. If keep-guest is chosen and the member has progress,
                    // the standard description gets the member profile name. If keep-guest is
                    // chosen with no member progress, the alternative description gets the guest
                    // name. If keep-guest is not chosen, the standard description gets the guest
                    // name and memberHasProgress is ignored.
                    val text =
                        if (state.userChoseKeepGuest) {
                            if (state.memberHasProgress) {
                                stringResource(
                                    R.string.guest_mode_transfer_confirmation_description,
                                    memberProfileName,
                                )
                            } else {
                                stringResource(
                                    R.string.guest_mode_transfer_confirmation_description_alternative,
                                    guestName,
                                )
                            }
                        } else {
                            stringResource(
                                R.string.guest_mode_transfer_confirmation_description,
                                guestName,
                            )
                        }
                    // The alternative title, formatted with the guest name, is used only in the
                    // same case as the alternative description (keep guest, no member progress).
                    // The other three flag combinations all show the fixed title with no argument.
                    val title =
                        if (state.userChoseKeepGuest && !state.memberHasProgress) {
                            stringResource(
                                R.string.guest_mode_transfer_confirmation_title_alternative,
                                guestName,
                            )
                        } else {
                            stringResource(R.string.guest_mode_transfer_confirmation_title)
                        }
                    // The buttons are disabled both while the transfer runs and after it is
                    // confirmed, so continue and back cannot fire again. For example,
                    // isInProgress=false with isConfirmed=true gives false.
                    val buttonsEnabled = !state.isInProgress && !state.isConfirmed

                    HawkinsText(
                        text = title,
                        modifier = Modifier.testTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_TITLE),
                        typographyStyle = TitleTypography,
                        colorFilter = TitleTextColor,
                    )

                    Spacer(Modifier.height(24.dp))

                    HawkinsText(
                        text = text,
                        modifier = Modifier.testTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_DESC),
                        typographyStyle = BodyTypography,
                        colorFilter = BodyTextColor
                    )

                    Spacer(Modifier.height(24.dp))

                    // Only order and arrangement differ between the branches. The row puts back on
                    // the left and continue on the right, while the stacked layout puts continue
                    // on top.
                    if (overWidthThreshold) {
                        ButtonRow(
                            enabled = buttonsEnabled,
                            onDismiss = onDismiss,
                            onContinue = onContinue,
                            onContinueExtra = onContinueExtra,
                            state = state
                        )
                    } else {
                        StackedButtons(
                            state = state,
                            onContinueExtra = onContinueExtra,
                            enabled = buttonsEnabled,
                            onContinue = onContinue,
                            onDismiss = onDismiss
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stacks the full-width continue button above the back button inside the caller's Column. The
 * enabled argument comes from the caller, while ActionButtonProperties is always built with
 * enabled=true and isFocused=true. The leading glyph slot calls onContinueExtra when one is
 * supplied and does nothing when it is null.
 */
@Composable
private fun ColumnScope.StackedButtons(
    enabled: Boolean,
    onContinue: () -> Unit,
    state: ConfirmationDialogState,
    onContinueExtra: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    ActionButton(
        modifier = Modifier.fillMaxWidth(),
        buttonType = HawkinsButtonType.Primary,
        enabled = enabled,
        isConfirmed = state.isConfirmed,
        isInProgress = state.isInProgress,
        properties =
        ActionButtonProperties(
            enabled = true,
            isFocused = true,
        ),
        testTag = TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE,
        leadingGlyph = { onContinueExtra?.invoke() },
        text = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
        onClick = onContinue,
    )
    // This spacer puts an 8dp vertical gap between the stacked buttons.
    Spacer(modifier = Modifier.height(8.dp))
    HawkinsButton(
        type = HawkinsButtonType.Secondary,
        text = stringResource(R.string.guest_mode_transfer_confirmation_button_back),
        onClick = onDismiss,
        modifier =
        Modifier
            .fillMaxWidth()
            .testTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK),
        enabled = enabled,
    )
}

/**
 * Lays out back and continue in one row, each weighted 1f, so they split the width left after the
 * spacer equally.
 */
@Composable
private fun ButtonRow(
    enabled: Boolean,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    state: ConfirmationDialogState,
    onContinueExtra: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // With IntrinsicSize.Min, the row takes the largest minimum intrinsic height of its children.
    // fillMaxHeight on each button then stretches the shorter one to match, for example when one
    // label wraps to two lines.
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            text = stringResource(R.string.guest_mode_transfer_confirmation_button_back),
            onClick = onDismiss,
            modifier =
            Modifier
                .weight(1f)
                .fillMaxHeight() // Needed so that the buttons are the same height
                .testTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK),
            enabled = enabled,
        )
        // size sets both dimensions, but in a Row only the 8dp width matters, giving the
        // horizontal gap between the buttons.
        Spacer(Modifier.size(8.dp))
        // Unlike the back button, the continue button's test tag is passed as an ActionButton
        // parameter rather than through its modifier. It gets the same enabled value and state
        // flags as in the stacked layout.
        ActionButton(
            modifier =
            Modifier
                .weight(1f)
                .fillMaxHeight(), // Needed so that the buttons are the same height
            buttonType = HawkinsButtonType.Primary,
            text = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
            onClick = onContinue,
            testTag = TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE,
            leadingGlyph = { onContinueExtra?.invoke() },
            enabled = enabled,
            isConfirmed = state.isConfirmed,
            isInProgress = state.isInProgress,
            properties =
            ActionButtonProperties(
                enabled = true,
                isFocused = true,
            ),
        )
    }
}
