package com.netflix.games.progression.achievements.client

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.remote.UnlockService
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput
import java.util.UUID

/** The achievements' GraphQL calls (the `Achievements` query, `unlockAchievements`) for the current player. */
internal class AchievementsClient(private val userAgent: UserAgent) : UnlockService {
    fun profileGuid(): String? = userAgent.getCurrentProfileGuid()

    override suspend fun fetch(profileId: String, traceId: String?): UnlockService.Fetched {
        val list = try {
            userAgent.getGraphQLRepository().query(AchievementsQuery()).data?.ngpAchievements
        } catch (e: ApolloException) {
            return UnlockService.Fetched(statusOf(e), null)
        } ?: return UnlockService.Fetched(AchievementStatus.ERROR_INTERNAL, null)
        return UnlockService.Fetched(AchievementStatus.OK, list.map { toEntry(profileId, it.achievement) })
    }

    override suspend fun submit(profileId: String, entries: List<AchievementEntry>, traceId: String?): List<UnlockService.Response> {
        val input = entries.map { NGPAchievement_UnlockInput(it.name, UUID.randomUUID().toString()) }
        val answers = try {
            userAgent.getGraphQLRepository().mutate(UnlockAchievementsMutation(input)).data?.ngpAchievement_unlock
        } catch (e: ApolloException) {
            return entries.map { UnlockService.Response(statusOf(e), it, traceId) }
        } ?: return entries.map { UnlockService.Response(AchievementStatus.ERROR_INTERNAL, it, traceId) }
        return answers.mapNotNull { answer ->
            val success = answer.onNGPAchievement_UnlockSuccess
            val name = success?.achievementName ?: answer.onNGPAchievement_UnknownAchievementError?.achievementName
                ?: answer.onNGPAchievement_ArchivedAchievementError?.achievementName
            val entry = entries.find { it.name == name } ?: return@mapNotNull null
            when {
                success != null -> UnlockService.Response(AchievementStatus.OK, unlocked(entry, success.unlockedAt.toString().toLongOrNull()), traceId)
                answer.onNGPAchievement_ArchivedAchievementError != null -> UnlockService.Response(AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT, entry, traceId)
                else -> UnlockService.Response(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, entry, traceId)
            }
        }
    }

    /** The entry the server unlocked: the player is still to be told, unless an offline unlock already was. */
    private fun unlocked(entry: AchievementEntry, unlockedAt: Long?): AchievementEntry {
        val state = if (entry.state == AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY) {
            AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY
        } else {
            AchievementState.UNLOCKED_NOTIFY_USER
        }
        return entry.copy(state = state, unlockTimestamp = unlockedAt ?: System.currentTimeMillis(), pendingSince = null)
    }

    private fun statusOf(e: ApolloException) =
        if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL

    private fun toEntry(profile: String, achievement: Achievement): AchievementEntry {
        val definition = achievement.definition?.achievementDefinition
        val unlocked = achievement.status.achievementStatus.onNGPAchievement_Unlocked
        val hidden = achievement.status.achievementStatus.onNGPAchievement_Locked?.isHidden ?: false
        return AchievementEntry(
            profile, achievement.name, definition?.title, definition?.lockedDescription, definition?.unlockedDescription,
            definition?.lockedIconUrl?.toString(), definition?.unlockedIconUrl?.toString(),
            unlocked?.unlockedAt?.toString()?.toLongOrNull(), unlocked?.markedReadAt?.toString()?.toLongOrNull(),
            definition?.createdAt?.toString()?.toLongOrNull(), AchievementType.GOAL_BASED, null, 0L,
            AchievementState.fromFlags(hidden, unlocked == null, unlocked?.markedReadAt != null), 0, 0,
            definition?.lockedSortOrder ?: 0,
        )
    }
}
