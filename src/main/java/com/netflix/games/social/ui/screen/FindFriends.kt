package com.netflix.games.social.ui.screen

import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel
import com.netflix.games.social.ui.screens.AddFriendsScreen

/** The find friends screen ([AddFriendsScreen]). */
@Composable
fun FindFriends(viewModel: FindFriendsViewModel) = AddFriendsScreen(viewModel)
