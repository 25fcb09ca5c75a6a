package com.netflix.games.social.ui.components.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.image.GlideImageRepository
import com.netflix.image.LocalImageRepository
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize

/**
 * A social player's avatar, as the rows and the player card name it: the [PresenceAvatar] of
 * [player], its picture loaded through the screen's image repository, or Glide where the screen
 * gives none.
 */
@Composable
fun PlayerAvatar(player: SocialPlayer, modifier: Modifier = Modifier, size: PlayerAvatarSize = PlayerAvatarSize.Mini) {
    val context = LocalContext.current
    val repository = LocalImageRepository.current ?: remember { GlideImageRepository(context.applicationContext) }
    CompositionLocalProvider(LocalImageRepository provides repository) { PresenceAvatar(player, modifier, size) }
}
