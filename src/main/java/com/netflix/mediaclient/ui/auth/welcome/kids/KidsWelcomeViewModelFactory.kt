/*
 * Creates KidsWelcomeViewModel with a WelcomeRepositoryImpl wired to the discovery UI agent. That
 * agent comes from the game features agent, which is looked up in the platform's agent registry on
 * every create call. As a saved-state factory it receives a SavedStateHandle, which this view
 * model does not take.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepositoryImpl
import com.netflix.mediaclient.ui.auth.welcome.getDiscoveryUiAgent
import com.netflix.mediaclient.ui.menu.getAgentRegistry

class KidsWelcomeViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // This lookup runs before the class check, and the cast is to a non-null type. So if the
        // platform, registry or agent is missing, this line throws, whatever class was requested.
        val gameFeaturesAgent =
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgent("GameFeaturesAgent") as GameFeaturesAgent
        // isAssignableFrom also accepts supertypes, for example ViewModel itself; the unchecked
        // cast to T depends on that.
        if (modelClass.isAssignableFrom(KidsWelcomeViewModel::class.java)) {
            return KidsWelcomeViewModel(
                repository = WelcomeRepositoryImpl(
                    discoveryUiAgent = gameFeaturesAgent.getDiscoveryUiAgent() as DiscoveryUiAgent,
                )
            ) as T
        } else {
            // Any class that fails the check ends here; there is no fallback to another factory.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
