package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo

/**
 * Factory tasked with passing parameters into [AchievementsViewModel].
 */
class AchievementsViewModelFactory(private val repo: AchievementsRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    // Unable to return appropriate type without cast due to Factory interface design
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also accepts a supertype request such as ViewModel itself. The
        // unchecked cast then holds because AchievementsViewModel is a subtype of T.
        modelClass.isAssignableFrom(AchievementsViewModel::class.java) ->
            AchievementsViewModel(repo) as T

        else ->
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
