/*
 * Lays out the guest-to-member screen as a padded column, with a title above
 * TransferGuestToProfile. It only renders. The player's choice leaves through the given
 * UiEventHandler, which is passed down unchanged.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/** The guest-to-member screen: which progress to keep, the guest's or the profile's ([TransferGuestToProfile]). */
@Composable
fun GuestToProfileContent(
    data: TransferInfoData,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // The 24dp padding and 32dp centred spacing match the merge screen, so the two screens share
    // the same frame.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HawkinsText(
            text = stringResource(R.string.guest_mode_transfer_title),
            color = resolveColor(ForegroundColor),
            style = TitleTypography,
            textAlign = TextAlign.Center,
        )
        // This composable never calls uiEventHandler itself; all events come from inside
        // TransferGuestToProfile.
        TransferGuestToProfile(data = data, uiEventHandler = uiEventHandler)
    }
}
