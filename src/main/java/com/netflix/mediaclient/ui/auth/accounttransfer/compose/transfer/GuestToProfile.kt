/*
 * Shows two tappable profile cards so the user can keep either the guest's progress or the member
 * profile's progress during an account transfer. TransferGuestToProfile lays the cards out in a
 * row or a column, depending on overWidthThreshold. Both layouts fill in blank names with
 * localized fallbacks. Each layout tags every card for tests and sends OnUsingGuestProgress or
 * OnUsingProfileProgress to the UiEventHandler when a card is tapped. ProfileAvatarCard draws the
 * bordered, fixed-width card around a PlayerAvatarGroup. No state is kept here, so every
 * recomposition rebuilds the cards from TransferInfoData.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.theme.HawkinsColorResolver
import com.netflix.hawkins.consumer.tokens.colors.BackgroundColorToken
import com.netflix.hawkins.consumer.tokens.colors.BorderColorToken
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferUiEvent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.ComposeTestTags
import com.netflix.nfgsdk.R

/**
 * Both layouts apply these same tags, so UI tests find the guest and member cards whichever layout
 * was chosen.
 */
internal const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST = "test_tag_account_transfer_keep_guest"
internal const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER = "test_tag_account_transfer_keep_member"

@Composable
internal fun TransferGuestToProfile(
    data: TransferInfoData,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier
) {
    // The row-or-column choice is made inside this box's content, so it is re-evaluated on each
    // recomposition.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Wide layouts show both cards side by side, narrow ones stack them.
        if (overWidthThreshold()) {
            GuestAndMemberRow(
                data = data,
                uiEventHandler = uiEventHandler
            )
        } else {
            GuestAndMemberColumn(
                data = data,
                uiEventHandler = uiEventHandler
            )
        }
    }
}

@Composable
private fun GuestAndMemberRow(
    data: TransferInfoData,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier
) {
    // A null, empty or whitespace-only name falls back to a string resource. For example, a guest
    // name of "  " is shown as guest_mode_guest_name.
    val guestName = data.guestData.guestProfileName
        .takeIf { !it.isNullOrBlank() }
        ?: stringResource(R.string.guest_mode_guest_name)
    val memberProfileName = data.memberData.memberProfileName
        .takeIf { !it.isNullOrBlank() }
        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
    // IntrinsicSize.Max sizes the row to its tallest card, and each card's fillMaxHeight then
    // stretches to that height. If one name wraps to two lines, the other card grows to match.
    Row(
        modifier = modifier.height(IntrinsicSize.Max)
    ) {
        // The guest card always passes hasProgress = true. The member card takes the flag from
        // memberProfileHasProgress.
        ProfileAvatarCard(
            avatarUrl = data.guestData.guestAvatarUrl,
            profileName = guestName,
            hasProgress = true,
            modifier = ComposeTestTags.applyTestTag(
                Modifier
                    .fillMaxHeight()
                    .clickable {
                        // Only the event is reported here; what the choice leads to is up to the
                        // handler.
                        uiEventHandler.onUiEvent(AccountTransferUiEvent.OnUsingGuestProgress)
                    },
                TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST
            )
        )
        // This 12dp gap matches the vertical gap in GuestAndMemberColumn, so both layouts space
        // the cards alike.
        Spacer(modifier = Modifier.width(12.dp))
        ProfileAvatarCard(
            avatarUrl = data.memberData.memberProfileAvatarUrl,
            profileName = memberProfileName,
            hasProgress = data.memberData.memberProfileHasProgress,
            modifier = ComposeTestTags.applyTestTag(
                Modifier
                    .fillMaxHeight()
                    .clickable {
                        uiEventHandler.onUiEvent(AccountTransferUiEvent.OnUsingProfileProgress)
                    },
                TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER
            )
        )
    }
}

@Composable
private fun GuestAndMemberColumn(
    data: TransferInfoData,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier
) {
    val guestName = data.guestData.guestProfileName
        .takeIf { !it.isNullOrBlank() }
        ?: stringResource(R.string.guest_mode_guest_name)
    val memberProfileName = data.memberData.memberProfileName
        .takeIf { !it.isNullOrBlank() }
        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
    // IntrinsicSize.Max makes the column as wide as its widest card, and fillMaxWidth stretches
    // each card to that width, so the stacked cards line up.
    Column(
        modifier = modifier.width(IntrinsicSize.Max)
    ) {
        ProfileAvatarCard(
            avatarUrl = data.guestData.guestAvatarUrl,
            profileName = guestName,
            hasProgress = true,
            modifier = ComposeTestTags.applyTestTag(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        uiEventHandler.onUiEvent(AccountTransferUiEvent.OnUsingGuestProgress)
                    },
                TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        ProfileAvatarCard(
            avatarUrl = data.memberData.memberProfileAvatarUrl,
            profileName = memberProfileName,
            hasProgress = data.memberData.memberProfileHasProgress,
            modifier = ComposeTestTags.applyTestTag(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        uiEventHandler.onUiEvent(AccountTransferUiEvent.OnUsingProfileProgress)
                    },
                TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER
            )
        )
    }
}

/**
 * The caller's modifier comes first, so its fill, click and test tag wrap the card's own 272dp
 * width, clip, background, border and padding. The padding is applied last, so it insets the
 * content inside the border.
 */
@Composable
internal fun ProfileAvatarCard(
    avatarUrl: String?,
    profileName: String,
    hasProgress: Boolean,
    modifier: Modifier = Modifier
) {
    // Clip and border use the same 4dp rounded shape, so the background corners and the outline
    // corners coincide.
    Box(
        modifier = modifier
            .width(272.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(HawkinsColorResolver.resolve(BackgroundColorToken))
            .border(1.dp, HawkinsColorResolver.resolve(BorderColorToken), RoundedCornerShape(4.dp))
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // TopCenter overrides the box's TopStart for the avatar group. When a row card is
        // stretched taller, the extra height appears below the avatar group.
        PlayerAvatarGroup(
            avatarUrl = avatarUrl,
            profileName = profileName,
            hasProgress = hasProgress,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
