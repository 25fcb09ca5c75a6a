/*
 * Draws an avatar in an 80dp square with a centred name under it and, for profiles, an optional
 * muted caption. Both public overloads feed the one private AvatarGroup. The player overload turns
 * an optional click handler into a clickable modifier and never passes a caption. The profile
 * overload turns hasProgress into the caption string.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.CaptionTypography
import com.netflix.image.DynamicBackgroundImage
import com.netflix.nfgsdk.R

/** A player's avatar (its image when it loads, else the placeholder) with the name under it. */
@Composable
fun PlayerAvatarGroup(
    playerAvatarUrl: String?,
    playerName: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // With a null onClick the modifier passes through unchanged, so the group gets no click
    // handling or click semantics.
    AvatarGroup(playerAvatarUrl, playerName, null, if (onClick != null) modifier.clickable(onClick = onClick) else modifier)
}

/** A profile's avatar and name, with a note when the profile has game progress. */
@Composable
fun PlayerAvatarGroup(
    avatarUrl: String?,
    profileName: String,
    hasProgress: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caption is the localized progress note only when hasProgress is true. False gives null,
    // and AvatarGroup then draws no third line.
    AvatarGroup(avatarUrl, profileName, if (hasProgress) stringResource(R.string.guest_mode_profile_has_progress) else null, modifier)
}

@Composable
private fun AvatarGroup(avatarUrl: String?, name: String, caption: String?, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val imageModifier = Modifier.size(80.dp)
        // isNullOrBlank treats null, empty and whitespace-only URLs alike. For example, " " shows
        // the ic_logo_n drawable instead of trying to load an image.
        if (avatarUrl.isNullOrBlank()) {
            Image(painterResource(R.drawable.ic_logo_n), null, imageModifier, contentScale = ContentScale.Crop)
        } else {
            DynamicBackgroundImage(url = avatarUrl, contentDescription = null, modifier = imageModifier, contentScale = ContentScale.Crop)
        }
        HawkinsText(text = name, color = resolveColor(ForegroundColor), style = BodyTypography, textAlign = TextAlign.Center)
        // Only the profile overload can reach this branch, because the player overload always
        // passes a null caption.
        if (caption != null) {
            HawkinsText(text = caption, color = resolveColor(MutedForegroundColor), style = CaptionTypography, textAlign = TextAlign.Center)
        }
    }
}
