/*
 * Maps an optional numeric error code to string resources for a title, a message and an optional
 * code line, then shows them in a modal alert dialog with a single OK button. ErrorDialog gets the
 * resource IDs from lookUpErrorText, resolves them to strings and passes the strings to
 * ErrorDialogContent, which lays them out. Back press, outside taps and dismiss requests do not
 * close the dialog. Only the OK button calls onDismiss, so the caller must stop composing
 * ErrorDialog to hide it.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.FoundationalError as DialogBackgroundColor
import com.netflix.hawkins.consumer.tokens.color.FoundationalDividerStrong as DialogBodyTextColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as DialogTitleTextColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular16Typography as DialogBodyTypography
import com.netflix.hawkins.consumer.tokens.typography.FunctionalMedium20Typography as DialogTitleTypography
import com.netflix.mediaclient.ui.common.compose.dialogWidth
import com.netflix.mediaclient.util.TextSeparators
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

// Returns a Triple where
// First element is the resource ID of the error title
// Second element is the resource ID of the error message
// Third element is the optional resource ID of the error code
private fun lookUpErrorText(errorCode: Int?): Triple<Int, Int, Int?> {
    // Only the unknown-failure fallback carries a code-line resource, and only when a code was
    // given, so the specific cases below never show the code itself.
    return when {
        // Codes are compared as raw integers, and a null code matches no specific branch, so it
        // falls through to else.
        errorCode == -7 ->
            Triple(
                R.string.error_no_network_title,
                R.string.error_no_network_message,
                null,
            )

        errorCode == -6112 || errorCode == -6114 ->
            Triple(
                R.string.social_friend_other_player_limit_reach_error_title,
                R.string.social_friend_other_player_limit_reach_error_description,
                null,
            )

        errorCode == -6113 || errorCode == -6111 ->
            Triple(
                R.string.social_friend_limit_reached_error_title,
                R.string.social_friend_limit_reached_error_description,
                null,
            )

        else -> Triple(
            R.string.error_login_failure_unknown_title,
            R.string.error_login_failure_unknown_message,
            errorCode?.let { R.string.error_code },
        )
    }
}

@Composable
fun ErrorDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    errorCode: Int? = null,
) {
    // Destructures the Triple in its order: the title, the message, then the nullable code-line
    // resource.
    val (
        errorTitleStringResId,
        errorMessageStringResId,
        errorCodeStringResId,
    ) = lookUpErrorText(
        errorCode = errorCode,
    )
    ErrorDialogContent(
        title = stringResource(
            errorTitleStringResId,
        ),
        message = stringResource(
            errorMessageStringResId,
        ),
        details =
            if (errorCodeStringResId != null &&
                errorCode != null
            ) {
                // Formats the code into the code-line resource. For example, errorCode 42 falls to
                // the else branch, so the body becomes the unknown-failure message, a line
                // separator, then the formatted string containing 42.
                stringResource(
                    errorCodeStringResId,
                    errorCode,
                )
            } else {
                // Null for the mapped codes and for a null errorCode, so the body is the message
                // alone.
                null
            },
        modifier = modifier,
        onDismiss = onDismiss,
    )
}

/**
 * Takes already-resolved strings, so it does no lookup of its own, and it shows details, when
 * present, under the message in the same text block.
 */
@Composable
private fun ErrorDialogContent(
    title: String,
    message: String,
    details: String?,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // onDismissRequest is empty and DialogProperties blocks back press and outside taps, so OK is
    // the only way out. usePlatformDefaultWidth is off, so dialogWidth sets the width instead of
    // the platform default.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            HawkinsButton(
                text = stringResource(R.string.label_ok),
                type = HawkinsButtonType.Brand,
                onClick = onDismiss,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .withTestTag("test_tag_error_dialog_ok"),
            )
        },
        modifier =
            modifier
                .dialogWidth()
                .wrapContentHeight(),
        title = {
            HawkinsText(
                text = title,
                color = resolveColor(DialogTitleTextColor),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .withTestTag("test_tag_error_dialog_title"),
                textAlign = TextAlign.Center,
                typography = DialogTitleTypography,
            )
        },
        text = {
            HawkinsText(
                text = if (details != null) {
                    "$message${TextSeparators.LINE}$details"
                } else {
                    // Without details the body is just the message, with no trailing separator.
                    message
                },
                color = resolveColor(DialogBodyTextColor),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .withTestTag("test_tag_error_dialog_desc"),
                textAlign = TextAlign.Center,
                typography = DialogBodyTypography,
            )
        },
        containerColor = resolveColor(DialogBackgroundColor),
        properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
    )
}
