/*
 * Holds one achievement's display text, image and status, and sorts achievements by status first,
 * then by title.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class Achievement(
    val achievementId: String,
    val localizedTitle: String,
    val localizedDescription: String,
    val imageUrl: String?,
    val status: AchievementStatus
) : Comparable<Achievement> {
    val id: String get() = achievementId

    fun displayName(): String = localizedTitle

    /**
     * When the statuses tie, the titles are compared as case-sensitive strings, so two unlocked
     * achievements with the same date sort alphabetically.
     */
    override fun compareTo(other: Achievement): Int {
        val statusComparison = status.compareStatus(other.status)
        if (statusComparison != 0) {
            return statusComparison
        }
        return localizedTitle.compareTo(other.localizedTitle)
    }
}

