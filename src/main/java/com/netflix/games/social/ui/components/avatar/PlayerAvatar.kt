package com.netflix.games.social.ui.components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.colors.PlaceholderBackgroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.ComponentMedium24Typography
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize

/**
 * A social player's avatar: the player's initial on the avatar's placeholder, 100dp when [size]
 * is Big, else 48dp (the avatar with its presence cutout, [MetricAvatar], waits for the common
 * PlayerAvatar and its image loading).
 */
@Composable
fun PlayerAvatar(player: SocialPlayer, modifier: Modifier = Modifier, size: PlayerAvatarSize = PlayerAvatarSize.Mini) {
    Box(
        modifier = modifier
            .size(if (size == PlayerAvatarSize.Big) 100.dp else 48.dp)
            .clip(RoundedCornerShape(if (size == PlayerAvatarSize.Big) 8.dp else 4.dp))
            .background(resolveColor(PlaceholderBackgroundColor)),
        contentAlignment = Alignment.Center,
    ) {
        HawkinsText(
            text = (player.handle?.firstOrNull() ?: '-').uppercase(),
            typography = ComponentMedium24Typography,
            color = resolveColor(ForegroundColor),
        )
    }
}
