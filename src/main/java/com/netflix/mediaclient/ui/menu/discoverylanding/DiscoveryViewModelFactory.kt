/*
 * Lets a ViewModelProvider build DiscoveryViewModel with the repo, cl and menu setting held by
 * this factory.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.menu.MenuSettingType

class DiscoveryViewModelFactory(
    private val repo: DiscoveryRepo,
    private val cl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a request for a supertype such as ViewModel, which then
        // gets a DiscoveryViewModel.
        if (modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            // Each create builds a new SdkAuthRepository; the cast to T holds because of the check
            // above.
            @Suppress("UNCHECKED_CAST")
            return DiscoveryViewModel(repo, SdkAuthRepository(), cl, menuSettingType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
