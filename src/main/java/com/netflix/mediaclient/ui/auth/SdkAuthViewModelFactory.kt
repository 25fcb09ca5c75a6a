package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Builds the sign-in screens' shared SdkAuthViewModel over an SdkAuthRepository, with the saved
 * state of the activity (or fragment) it is created for.
 */
internal class SdkAuthViewModelFactory(owner: SavedStateRegistryOwner) :
    AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        SdkAuthViewModel(SdkAuthRepository(), handle) as T
}
