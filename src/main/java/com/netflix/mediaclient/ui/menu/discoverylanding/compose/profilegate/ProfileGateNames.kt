package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import kotlinx.coroutines.flow.StateFlow

/** The profile's confirm-and-play button ([ConfirmProfileAndPlay]), under the name the profile gate calls it by. */
@Composable
internal fun ConfirmProfile(profileFlow: StateFlow<UserProfile?>, eventHandler: DiscoveryMenuFragmentEventHandler, modifier: Modifier = Modifier) =
    ConfirmProfileAndPlay(profileFlow, eventHandler, modifier)
