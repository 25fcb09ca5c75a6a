package com.netflix.games.social.ui.components.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.playercard.PlayerCard
import com.netflix.games.social.ui.models.SocialPlayer

/** The player's profile on the player card: the card of [player] ([PlayerCard]). */
@Composable
fun PlayerProfile(player: SocialPlayer, modifier: Modifier = Modifier) = PlayerCard(player, modifier)
