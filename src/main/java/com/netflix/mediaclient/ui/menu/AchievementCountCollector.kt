/*
 * Flow collector that forwards every AchievementCount it receives to achievementCountLiveData, so
 * each upstream emission becomes one LiveData update.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.FlowCollector

internal class AchievementCountCollector(
    private val viewModel: MenuSettingsViewModel,
) : FlowCollector<AchievementCount> {
    override suspend fun emit(value: AchievementCount) {
        viewModel.achievementCountLiveData.postValue(value)
    }
}
