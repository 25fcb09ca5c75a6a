package com.netflix.games.progression.achievements.unlock

import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation

/** The unlock answer under the names [AchievementUnlockRequest] reads it by. */
internal val UnlockAchievementsMutation.Data.unlocks get() = ngpAchievement_unlock

internal val UnlockAchievementsMutation.Unlock.typename get() = __typename

internal val UnlockAchievementsMutation.Unlock.achievement get() = onNGPAchievement_UnlockSuccess

/** The error answer, unknown or archived, with the achievement it names. */
internal val UnlockAchievementsMutation.Unlock.error: UnlockError?
    get() = onNGPAchievement_UnknownAchievementError?.let { UnlockError(it.achievementName, it.message) }
        ?: onNGPAchievement_ArchivedAchievementError?.let { UnlockError(it.achievementName, it.message) }

internal val UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess.id get() = achievementName

/** The unlock time the server answers with. */
internal val UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess.unlockToken get() = unlockedAt

internal class UnlockError(val achievementId: String, val message: String?)
