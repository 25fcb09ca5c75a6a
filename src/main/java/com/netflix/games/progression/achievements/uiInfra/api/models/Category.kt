/*
 * Lists the two achievement categories that an AchievementFilter can select.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

sealed interface Category {
    object Special : Category
    object Regular : Category
}
