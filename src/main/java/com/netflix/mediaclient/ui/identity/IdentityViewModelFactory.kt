/*
 * Creates an IdentityViewModel with a new IdentityRepositoryImpl on each call, for the view model
 * provider.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IdentityViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Supertypes such as ViewModel also match; any other requested class throws.
        if (modelClass.isAssignableFrom(IdentityViewModel::class.java)) {
            return IdentityViewModel(IdentityRepositoryImpl()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
