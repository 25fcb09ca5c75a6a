package com.netflix.games.social.ui.components.friends.empty

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.common.friends.EmptyFriendsState

/** The friends screen's message for a player with no friends yet ([EmptyFriendsState]). */
@Composable
fun EmptyFriendsMessage(onAddFriendsClick: () -> Unit, modifier: Modifier) = EmptyFriendsState(onAddFriendsClick, modifier)
