/*
 * Shows a centered, scrollable rounded card that stacks a header, the not-eligible-games title and
 * message strings, and an OK button from top to bottom. The caller supplies both callbacks:
 * onClose is handed to the header as its onAccept action and onOk to the button. Beyond the
 * remembered scroll position the screen keeps no state of its own. The three tag constants are
 * attached through ComposeTestTags.applyTestTag to the outer box, the title text and the button.
 */
package com.netflix.mediaclient.ui.sign_up

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.BodyTextColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.TitleTextColor
import com.netflix.mediaclient.ui.sign_up.ui.NetflixDialogHeader
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.util.ComposeTestTags
import com.netflix.nfgsdk.R

/**
 * Each tag value is passed to ComposeTestTags.applyTestTag below, so any lookup by these strings
 * depends on them staying unchanged.
 */
const val TEST_TAG_SIGN_UP_INFO_DIALOG = "test_tag_sign_up_info_dialog"

const val TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER = "test_tag_sign_up_info_dialog-header"

const val TEST_TAG_SIGN_UP_INFO_DIALOG_OK = "test_tag_sign_up_info_dialog-ok"

@Composable
fun SignUpInfoScreen(
    onOk: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The box fills all the space the caller's modifier allows, which lets the column below be
    // centered inside it.
    Box(
        modifier = ComposeTestTags.applyTestTag(
            modifier
                .fillMaxSize(),
            TEST_TAG_SIGN_UP_INFO_DIALOG
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Modifier order matters here. The 396dp width cap and scrolling apply first. The 16dp
        // padding placed before background insets the rounded card from the column's edges, and
        // the later top and bottom padding sits inside the card. On a 360dp wide screen the column
        // is 360dp and the card 328dp; on a wider screen the column stops at 396dp and the card at
        // 364dp.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .widthIn(max = 396.dp)
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .background(
                    color = resolveColor(SurfaceColor),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(top = 20.dp, bottom = 24.dp),
        ) {
            // The header's accept action calls onClose, not onOk, so the caller can tell
            // dismissing the card apart from confirming it.
            NetflixDialogHeader(
                title = stringResource(id = R.string.menu_help_action),
                onAccept = onClose
            )
            Spacer(Modifier.height(20.dp))
            // Only this title and the button receive test tags; the message text below is left
            // untagged.
            HawkinsText(
                text = stringResource(id = R.string.error_not_eligible_games_title),
                modifier = ComposeTestTags.applyTestTag(
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER
                ),
                style = TitleTypography,
                color = TitleTextColor,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            HawkinsText(
                text = stringResource(id = R.string.error_not_eligible_games_message),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                style = BodyTypography,
                color = BodyTextColor,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            // The button spans the card width minus 16dp on each side and calls onOk when clicked.
            HawkinsButton(
                text = stringResource(id = R.string.label_ok),
                type = HawkinsButtonType.Brand,
                onClick = onOk,
                modifier = ComposeTestTags.applyTestTag(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    TEST_TAG_SIGN_UP_INFO_DIALOG_OK
                )
            )
        }
    }
}
