/*
 * Builds only a WelcomeViewModel, wiring in a new SdkAuthRepository each time one is created.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

/** Creates the [WelcomeViewModel] over the sign-in screens' repository ([SdkAuthRepository]). */
class WelcomeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of WelcomeViewModel.
        if (modelClass.isAssignableFrom(WelcomeViewModel::class.java)) {
            return WelcomeViewModel(SdkAuthRepository()) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
