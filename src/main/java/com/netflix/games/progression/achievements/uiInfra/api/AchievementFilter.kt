/*
 * Holds the category list used to filter achievements; it defaults to empty.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Category

data class AchievementFilter(
    val categories: List<Category> = emptyList()
)
