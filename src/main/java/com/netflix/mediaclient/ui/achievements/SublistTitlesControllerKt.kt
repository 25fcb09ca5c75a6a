@file:JvmName("SublistTitlesControllerKt")

package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

/**
 * This when has no else branch, so a new status type must be mapped here.
 */
val AchievementStatus.sublistType: SublistTitlesController.SublistType get() = when (this) {
    is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
    is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
}
