package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/**
 * One list of the achievements screen: its achievements and whether the device is offline.
 */
data class AchievementsState(
    val achievements: List<Achievement> = emptyList(),
    val disconnected: Boolean = false,
) {
    val offline: Boolean
        get() = disconnected
}
