/*
 * Lays out the profile gate in landscape and portrait. Both layouts put ActiveProfileGate first
 * and DiscoveryDeppPage last; only portrait adds the about-game section between them.
 * ActiveProfileGate collects the current profile itself and composes nothing while it is null, so
 * in that case the layout shows only what follows it. The gate and the page send their actions to
 * the same DiscoveryMenuFragmentEventHandler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.withTestTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * The profile gate before play: the profile to play as (confirm and play, or switch profile),
 * beside or over the discovery page. With no profile yet, only the page shows.
 */

const val TEST_TAG_DISCOVERY_PROFILE_GATE = "test_tag_discovery_profile_gate"

/**
 * Landscape: the gate in a full-height column at 40% of the width, and the page next to it.
 */
@Composable
fun DiscoveryProfileGateLandscape(
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    discoveryMenuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
) {
    val state by discoveryViewState.collectAsStateWithLifecycle()
    // The gate's modifier takes 40% of the Row. With no profile the gate emits nothing, so the
    // page starts at the left edge.
    Row(modifier = Modifier.fillMaxSize().background(Color.Black).withTestTag(TEST_TAG_DISCOVERY_PROFILE_GATE)) {
        ActiveProfileGate(currentProfileState, discoveryMenuFragmentEventHandler, Modifier.fillMaxWidth(0.4f).fillMaxHeight())
        DiscoveryDeppPage(state, discoveryMenuFragmentEventHandler)
    }
}

@Composable
fun DiscoveryProfileGatePortrait(
    internetState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    aboutGame: LiveData<MenuAboutGame>,
    discoveryMenuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags>,
    userState: StateFlow<UserType?>,
) {
    // The about-game value is null until its LiveData emits, and AboutGame receives it as it is.
    val state by discoveryViewState.collectAsStateWithLifecycle()
    val about by aboutGame.observeAsState()
    Column(modifier = Modifier.fillMaxSize().background(Color.Black).withTestTag(TEST_TAG_DISCOVERY_PROFILE_GATE)) {
        // In portrait the gate spans the full width and stacks above the about section and the
        // page.
        ActiveProfileGate(currentProfileState, discoveryMenuFragmentEventHandler, Modifier.fillMaxWidth())
        AboutGame(about)
        DiscoveryDeppPage(state, discoveryMenuFragmentEventHandler)
    }
}

/** The profile gate for the profile in [currentProfileState], once there is one. */
@Composable
private fun ActiveProfileGate(
    currentProfileState: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
) {
    // The profile is collected here rather than by the callers, so a change of profile recomposes
    // only this gate.
    val profile by currentProfileState.collectAsStateWithLifecycle()
    profile?.let { active ->
        val activeProfile = remember(active) { MutableStateFlow(active) }
        ProfileGateExpanded(activeProfile, handler, modifier)
    }
}
