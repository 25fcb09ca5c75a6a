package com.netflix.games.progression.achievements

import android.content.Context
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementState.Companion.isLocked
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput
import java.util.UUID

/** What [AchievementsClientImpl] asks of the achievements behind it. */
internal interface AchievementsSource {
    suspend fun unlockAchievement(achievementId: String): UnlockAchievementResult

    suspend fun getAchievements(): AchievementsResult

    suspend fun showAchievementTray()
}

/**
 * The achievements of the current profile over the GraphQL operations (list, unlock), kept in the
 * achievements database. An achievement already unlocked locally is answered at once, with no save
 * and no submit.
 */
internal class AchievementsSourceImpl(context: Context) : AchievementsSource {
    private val store = AchievementDatabaseManager.shared(context)

    private fun userAgent(): UserAgent? =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)

    override suspend fun getAchievements(): AchievementsResult {
        val userAgent = userAgent() ?: return AchievementsResult.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED)
        val profile = userAgent.getCurrentProfileGuid()
            ?: return AchievementsResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        val status = refresh(userAgent, profile)
        if (status != AchievementStatus.OK) return AchievementsResult.Failure(status)
        return AchievementsResult.Success(store.getProfileEntries(profile).map { Achievement(it.name, !it.state.isLocked()) }, null)
    }

    override suspend fun unlockAchievement(achievementId: String): UnlockAchievementResult {
        val asked = Achievement(achievementId, false)
        val userAgent = userAgent()
            ?: return UnlockAchievementResult.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, asked)
        val profile = userAgent.getCurrentProfileGuid()
            ?: return UnlockAchievementResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, asked)
        // A locally missing entry triggers a full fetch, then the store is read again for this id.
        val entry = store.getEntriesFor(profile, listOf(achievementId)).firstOrNull() ?: run {
            val status = refresh(userAgent, profile)
            if (status != AchievementStatus.OK) return UnlockAchievementResult.Failure(status, asked)
            store.getEntriesFor(profile, listOf(achievementId)).firstOrNull()
        } ?: return UnlockAchievementResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, asked)

        if (!entry.state.isLocked()) return UnlockAchievementResult.Success(Achievement(entry.name, true), null)

        // Saved before submitting, so the local state is written even if the submit fails.
        store.saveEntry(entry.copy(state = AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK, unlockTimestamp = System.currentTimeMillis()))
        val status = try {
            val answer = userAgent.getGraphQLRepository()
                .mutate(UnlockAchievementsMutation(listOf(NGPAchievement_UnlockInput(achievementId, UUID.randomUUID().toString()))))
                .data?.ngpAchievement_unlock?.firstOrNull()
            val success = answer?.onNGPAchievement_UnlockSuccess
            when {
                success != null -> {
                    val unlockedAt = success.unlockedAt.toString().toLongOrNull() ?: System.currentTimeMillis()
                    store.saveEntry(entry.copy(state = AchievementState.UNLOCKED_NOTIFY_USER, unlockTimestamp = unlockedAt))
                    return UnlockAchievementResult.Success(Achievement(entry.name, true), null)
                }
                answer?.onNGPAchievement_ArchivedAchievementError != null -> AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT
                answer?.onNGPAchievement_UnknownAchievementError != null -> AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT
                else -> AchievementStatus.ERROR_INTERNAL
            }
        } catch (e: ApolloException) {
            if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL
        }
        // Any failed submit puts the entry back to locked.
        store.saveEntry(entry)
        return UnlockAchievementResult.Failure(status, asked)
    }

    /** As AchievementServiceImpl does: with a profile selected, the UI API opens the achievements screen. */
    override suspend fun showAchievementTray() {
        if (userAgent()?.getCurrentProfileGuid() == null) return
        PlatformClientContextProvider.getPlatformClientContext()?.uiApi?.completeShowAchievementsPanelFlow()
    }

    /** Fetches the profile's achievements from the server into the database. */
    private suspend fun refresh(userAgent: UserAgent, profile: String): AchievementStatus {
        val list = try {
            userAgent.getGraphQLRepository().query(AchievementsQuery()).data?.ngpAchievements
        } catch (e: ApolloException) {
            return if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL
        } ?: return AchievementStatus.ERROR_INTERNAL
        store.syncEntries(list.map { toEntry(profile, it.achievement) })
        return AchievementStatus.OK
    }

    private fun toEntry(profile: String, achievement: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement): AchievementEntry {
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

/** The client reads a status's code as a call. */
internal fun AchievementStatus.code(): Int = code
