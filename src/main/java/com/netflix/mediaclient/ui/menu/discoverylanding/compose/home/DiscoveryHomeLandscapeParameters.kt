/*
 * Gathers the inputs for the landscape discovery home screen into one immutable value; every field
 * except userType has a default, so callers may pass only the user type.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

/**
 * The defaults mean online, sign-up off and upsell allowed unless overridden.
 */
internal data class DiscoveryHomeLandscapeParameters(
  val userType: UserType?,
  val socialFeatureFlags: SocialFeatureFlags = SocialFeatureFlags.defaultFlags(),
  val allowUpsellToRegisteredGuest: Boolean = true,
  val allowSignUp: Boolean = false,
  val internetState: InternetState = InternetState.ONLINE,
  val discoveryViewState: DiscoveryViewState = DiscoveryViewState(),
)
