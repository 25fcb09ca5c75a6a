/*
 * Lays out the merge screen as a padded, vertically centred column: a title, the two profiles
 * being merged and one brand action button. The screen keeps no state of its own. The caller
 * supplies TransferInfoData and MergeState and handles onMerge, so the button's loading and ticked
 * looks follow whatever MergeState it is given.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.nfgsdk.R

/**
 * Test tag on the merge button, so UI tests can find and click it.
 */
const val TEST_TAG_ACCOUNT_TRANSFER_MERGE = "test_tag_account_transfer_merge"

/**
 * The merge screen: the guest and the profile it merges into ([MergeProfiles]) and the merge
 * button, loading while [MergeState.isInProgress], ticked once [MergeState.isConfirmed], after
 * which [onMergeComplete] is called.
 */
@Composable
fun MergeContent(
    data: TransferInfoData,
    mergeState: MergeState,
    onMerge: () -> Unit,
    onMergeComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy with CenterVertically keeps 32dp between the three children and centres them as one
    // block when the screen is taller than the content.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HawkinsText(
            text = stringResource(R.string.guest_mode_merge_title),
            color = resolveColor(ForegroundColor),
            style = TitleTypography,
            textAlign = TextAlign.Center,
        )
        // Only the guest and member parts of the data are read here; transferType is not used on
        // this screen.
        MergeProfiles(guestData = data.guestData, memberData = data.memberData)
        ActionButton(
            text = stringResource(R.string.guest_mode_merge_button),
            onClick = onMerge,
            buttonType = HawkinsButtonType.Brand,
            isInProgress = mergeState.isInProgress,
            isConfirmed = mergeState.isConfirmed,
            testTag = TEST_TAG_ACCOUNT_TRANSFER_MERGE,
            leadingGlyph = onMergeComplete,
        )
    }
}
