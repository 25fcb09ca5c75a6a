package com.netflix.games.social.ui.components.playerslist.addfriends

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** The list's add-friends header around [content]; dimmed while it is not [isEnabled]. */
@Composable
fun AddFriendsContainer(isEnabled: Boolean, content: @Composable () -> Unit) =
    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp).alpha(if (isEnabled) 1f else 0.5f)) { content() }
