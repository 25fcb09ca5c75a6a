/*
 * Collects the repository's achievement count flow into AchievementCountCollector, suspending
 * until the flow completes or the calling coroutine is cancelled.
 */
package com.netflix.mediaclient.ui.menu

internal class FetchAchievementCountJob(
    private val viewModel: MenuSettingsViewModel,
) {
    suspend fun run() {
        viewModel.achievementRepository
            .achievementCountFlow()
            .collect(AchievementCountCollector(viewModel))
    }
}
