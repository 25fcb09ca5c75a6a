/*
 * Carries the unlocked and total counts that observeCount emits.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class AchievementCount(
    val unlocked: Int,
    val total: Int
)
