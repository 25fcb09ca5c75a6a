package com.netflix.mediaclient.ui.auth.welcome.kids

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class KidsWelcomeViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The kids billboard's repository (WelcomeRepositoryImpl over GameFeaturesAgent's discovery
        // agent) is not in the build: the agent's start needs a hidden string, and the kids billboard
        // query exists nowhere.
        if (modelClass.isAssignableFrom(KidsWelcomeViewModel::class.java)) {
            throw UnsupportedOperationException("KidsWelcomeViewModel needs GameFeaturesAgent's kids billboard, not in the build")
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
