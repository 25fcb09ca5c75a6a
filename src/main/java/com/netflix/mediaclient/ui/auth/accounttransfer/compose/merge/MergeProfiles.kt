/*
 * Shows a guest-to-member-profile transfer as one row: the guest's avatar and name on the left, a
 * large right-arrow icon in the middle, and the member profile's avatar and name on the right.
 * Each name falls back to a string resource when it is null or blank. The row is centered
 * horizontally, and both avatar groups share the same maximum width.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.icons.ArrowRightLinear
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.IconDefaultColor
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.nfgsdk.R

@Composable
fun MergeProfiles(
    guestData: GuestData,
    memberData: MemberData,
    modifier: Modifier = Modifier
) {
    // takeUnless turns a null, empty or whitespace-only name such as "  " into null, so the elvis
    // operator shows the localized guest name instead.
    val guestName =
        guestData.guestProfileName.takeUnless { it.isNullOrBlank() }
            ?: stringResource(R.string.guest_mode_guest_name)
    // Follows the same rule as the guest name: a blank member profile name uses the fallback
    // profile-name string.
    val profileName = memberData.memberProfileName.takeUnless { it.isNullOrBlank() }
        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)

    // Top alignment keeps the avatars level even when the two labels wrap to different heights.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Neither avatar group gets a click handler, so this row only displays the transfer.
        PlayerAvatarGroup(
            playerAvatarUrl = guestData.guestAvatarUrl,
            playerName = guestName,
            onClick = null,
            modifier = Modifier.widthIn(max = AvatarMaxWidth),
        )

        // The null second argument gives the arrow no content description.
        Icon(
            HawkinsIcon.ArrowRightLinear,
            null,
            modifier = Modifier.padding(ImageConnectorPadding),
            size = HawkinsIconSize.Large,
            tint = resolveColor(IconDefaultColor)
        )

        PlayerAvatarGroup(
            playerAvatarUrl = memberData.memberProfileAvatarUrl,
            playerName = profileName,
            modifier = Modifier.widthIn(max = AvatarMaxWidth),
            onClick = null
        )
    }
}

/**
 * This padding is applied on every side of the arrow, which spaces it from both avatars.
 */
private val ImageConnectorPadding = 14.dp
/**
 * Caps each avatar group at 140dp, so a long name cannot widen one side of the row.
 */
private val AvatarMaxWidth = 140.dp
