/*
 * Draws a player avatar from an image URL, falling back to a tile with the name's uppercased
 * initial, and provides modifiers that size and round avatars. PlayerAvatar hands the URL and name
 * to Picture with crop scaling and plugs PlayerAvatarByInitial into its error slot. The size value
 * only picks the initial's typography; on-screen dimensions come from miniAvatar, bigAvatar or
 * bigAvatarBorder applied by the caller through modifier.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.netflix.image.Picture
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.AvatarBackgroundColor
import com.netflix.hawkins.consumer.tokens.color.AvatarInitialColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.LargeInitialTypography
import com.netflix.hawkins.consumer.tokens.typography.SmallInitialTypography

@Composable
fun PlayerAvatar(
    imageUrl: String?,
    name: String?,
    modifier: Modifier = Modifier,
    avatarSize: PlayerAvatarSize? = PlayerAvatarSize.Mini
) {
    Picture(
        imageUrl,
        name,
        modifier = modifier,
        // Shows the first letter of the name when the image cannot be loaded
        error = { _ ->
            val initialModifier = Modifier.matchParentSize()
            val initial = name?.firstOrNull() ?: '-'
            PlayerAvatarByInitial(initial, initialModifier, avatarSize)
        },
        contentScale = ContentScale.Crop
    )
}

@Composable
fun PlayerAvatarByInitial(
    c: Char,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize? = PlayerAvatarSize.Mini,
) {
    Box(
        modifier = modifier.background(resolveColor(AvatarBackgroundColor)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only Big gets the large style; Mini and null both fall through to the small one.
        val textSize = if (size == PlayerAvatarSize.Big) {
            LargeInitialTypography
        } else {
            SmallInitialTypography
        }
        HawkinsText(
            text = c.toString().uppercase(),
            modifier = Modifier.align(Alignment.Center),
            color = AvatarInitialColor,
            typography = textSize,
        )
    }
}

fun Modifier.miniAvatar(): Modifier {
    return this.size(48.dp)
        .clip(RoundedCornerShape(4.dp))
}

fun Modifier.bigAvatar(): Modifier =
    this.size(100.dp)
        .clip(RoundedCornerShape(8.dp))

/**
 * Reuses the 8dp radius from bigAvatar so the faint 20%-alpha white outline follows the clipped
 * corners.
 */
fun Modifier.bigAvatarBorder(): Modifier =
    this.bigAvatar()
        .border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
