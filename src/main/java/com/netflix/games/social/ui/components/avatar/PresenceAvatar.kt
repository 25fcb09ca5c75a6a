/*
 * Draws a player's avatar with an availability indicator tucked into its top-left corner.
 * PresenceAvatar stacks the indicator and the avatar image in a Box. When the player is connected
 * and available, it clips a circular notch out of the avatar with BigIndicatorCutout or
 * MiniIndicatorCutout so the indicator shows through. Big size picks the big padding, indicator
 * and cutout, and any other size picks the small ones.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.AvailabilityIndicator
import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.bigAvatar
import com.netflix.mediaclient.ui.common.compose.miniAvatar

/**
 * Inset of the avatar inside the Box, which lets the indicator at the Box corner overhang the
 * avatar's edge.
 */
private val BigPadding = 4.dp

private val SmallPadding = 3.dp

/**
 * Indicator box size for big avatars; with 4dp padding, 13dp of it lies over the avatar along each
 * axis.
 */
private val BigIndicatorSize = 17.dp

private val SmallIndicatorSize = 11.dp

@Composable
private fun PlayerAvatarImage(
    metric: SocialPlayer,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini
) {
    PlayerAvatar(
        name = metric.displayName(),
        imageUrl = metric.avatarUrl(),
        modifier = modifier,
        avatarSize = size
    )
}

@Composable
fun PresenceAvatar(
    metric: SocialPlayer,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini
) {
    // The cutout sits at the top-left, so the layout is kept left-to-right.
    val layoutDirection = LocalLayoutDirection provides LayoutDirection.Ltr
    CompositionLocalProvider(layoutDirection) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
        ) {
            // Shown only for connected players who are available, so the availability passed below
            // is always Available.
            if (
                metric.relationship() == SocialRelationship.CONNECTED &&
                metric.availability() == Availability.Available
            ) {
                AvailabilityIndicator(
                    metric.availability(),
                    modifier = Modifier
                        .size(
                            if (size == PlayerAvatarSize.Big) BigIndicatorSize else SmallIndicatorSize
                        )
                )
            }
            // Shared by every branch below, which appends the size modifier and, when needed, the
            // clip.
            val avatarModifier = Modifier
                .padding(
                    if (size == PlayerAvatarSize.Big) BigPadding else SmallPadding
                )
            // Declared after the indicator, so the Box draws the avatar above it, and only the
            // cutout clip lets the indicator show.
            PlayerAvatarImage(
                metric = metric,
                modifier = if (size == PlayerAvatarSize.Big) {
                    // Repeats the indicator condition so a notch is cut only when an indicator is
                    // drawn behind it.
                    if (
                        metric.relationship() == SocialRelationship.CONNECTED &&
                        metric.availability() == Availability.Available
                    ) {
                        avatarModifier.bigAvatar()
                            .clip(BigIndicatorCutout)
                    } else {
                        avatarModifier.bigAvatar()
                    }
                } else {
                    if (
                        metric.relationship() == SocialRelationship.CONNECTED &&
                        metric.availability() == Availability.Available
                    ) {
                        avatarModifier.miniAvatar()
                            .clip(MiniIndicatorCutout)
                    } else {
                        avatarModifier.miniAvatar()
                    }
                },
                size = size
            )
        }
    }
}
