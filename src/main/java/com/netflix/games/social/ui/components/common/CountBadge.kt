package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A count in a badge, as the game menu shows its friends: the invitation count badge. */
@Composable
fun CountBadge(count: Int, modifier: Modifier = Modifier) = InviteCountBadge(count, modifier)
