package com.netflix.games.social.ui.components.playercard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize

/** The player card's avatar of [player] ([com.netflix.games.social.ui.components.avatar.PlayerAvatar]). */
@Composable
internal fun PlayerAvatar(player: SocialPlayer, modifier: Modifier, size: PlayerAvatarSize) =
    com.netflix.games.social.ui.components.avatar.PlayerAvatar(player, modifier, size)
