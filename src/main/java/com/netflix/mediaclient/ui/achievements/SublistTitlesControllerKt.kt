@file:JvmName("SublistTitlesControllerKt")

package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

/**
 * This when has no else branch, so a new status type must be mapped here.
 */
fun AchievementStatus.getSublistType(): SublistTitlesController.SublistType = when (this) {
    is AchievementStatus.getMetric -> SublistTitlesController.SublistType.LOCKED
    is AchievementStatus.set -> SublistTitlesController.SublistType.UNLOCKED
}
