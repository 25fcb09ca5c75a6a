package com.netflix.games.progression.achievements.remote

import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation

/** The mark-as-read answer under the names [MarkAsReadRequest] reads it by. */
internal fun MarkAchievementsAsReadMutation.Data.achievements() = ngpAchievement_unlockedMarkAsRead

internal fun MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead.error() = onNGPAchievement_MarkAsReadSuccess

/** The error answer, unknown or locked, with the achievement it names. */
internal fun MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead.detail(): MarkAsReadError? =
    onNGPAchievement_UnknownAchievementError?.let { MarkAsReadError(it.achievementName, it.message) } ?: archived()

internal fun MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead.archived() =
    onNGPAchievement_AchievementLockedError?.let { MarkAsReadError(it.achievementName, it.message) }

internal fun MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess.achievementId() = achievementName

/** The read time the server answers with, which becomes the entry's read receipt. */
internal fun MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess.token() = readAt

internal class MarkAsReadError(private val achievementName: String, private val text: String?) {
    fun achievementId() = achievementName
    fun message() = text
}
