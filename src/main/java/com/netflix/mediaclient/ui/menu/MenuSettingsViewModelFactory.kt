/*
 * Builds MenuSettingsViewModel instances for ViewModelProvider. Each create call passes in the
 * dependencies held by the factory and makes a new MenuSettingsRepository around menuCL and a new
 * SdkAuthRepository.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

class MenuSettingsViewModelFactory(
    private val menuCL: MenuCL,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    private val application: Application,
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked at runtime; the isAssignableFrom test below is what guards
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also accepts requests for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) {
            return MenuSettingsViewModel(
                MenuSettingsRepository(menuCL),
                SdkAuthRepository(),
                achievementsRepo,
                socialRepo,
                application,
            ) as T
        }
        // Any other requested class fails here instead of returning an object of the wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
