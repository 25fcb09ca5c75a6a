package com.netflix.games.social.ui.components.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.section.SocialSectionItem
import com.netflix.games.social.ui.models.PlayerUiModel

/** A player row's avatar and text ([SocialSectionItem]). */
@Composable
fun PlayerInfo(player: PlayerUiModel, modifier: Modifier = Modifier) = SocialSectionItem(player, modifier)
