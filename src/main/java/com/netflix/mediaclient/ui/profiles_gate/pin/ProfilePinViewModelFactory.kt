/*
 * Creates a ProfilePinViewModel with a new ProfilePinRepository for any requested class that
 * ProfilePinViewModel is assignable to, ViewModel included; any other class throws
 * IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) {
            return ProfilePinViewModel(ProfilePinRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
