package com.netflix.games.social.ui.components.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize

/** A social player's avatar, as the rows and the player card name it: the [MetricAvatar] of [player]. */
@Composable
fun PlayerAvatar(player: SocialPlayer, modifier: Modifier = Modifier, size: PlayerAvatarSize = PlayerAvatarSize.Mini) =
    MetricAvatar(player, modifier, size)
