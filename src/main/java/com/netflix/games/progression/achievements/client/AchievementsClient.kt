/*
 * Adapts the user agent's GraphQL repository to UnlockService and to the read sync. fetch turns
 * the Achievements query into AchievementEntry rows for one profile. submit runs the batch unlock
 * request and maps each answer to a Response. syncReads hands the store to AchievementManager. The
 * repository is asked for again on every call, and toEntry in the companion is the one mapping
 * from a server achievement to a stored row.
 */
package com.netflix.games.progression.achievements.client

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.a.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementRepository
import com.netflix.games.progression.achievements.db.AchievementStore
import com.netflix.games.progression.achievements.remote.DefaultAchievementsService
import com.netflix.games.progression.achievements.remote.UnlockService
import com.netflix.games.progression.achievements.sync.AchievementManager
import com.netflix.games.progression.achievements.unlock.AchievementUnlockRequest
import com.netflix.games.progression.achievements.unlock.AchievementUnlocking.AchievementUnlockResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement

/** The achievements' GraphQL calls (the `Achievements` query, `unlockAchievements`) for the current player. */
internal class AchievementsClient(private val userAgent: UserAgent) : UnlockService {
    /**
     * Read from the user agent on each call; refreshAchievements compares two reads to tell
     * whether the profile changed during a fetch.
     */
    fun profileGuid(): String? = userAgent.getCurrentProfileGuid()

    /**
     * Three outcomes: an ApolloException gives statusOf's status with no entries, null data or a
     * null list gives ERROR_INTERNAL, and anything else gives OK with the mapped entries.
     */
    override suspend fun fetch(profileId: String, traceId: String?): UnlockService.Fetched {
        val list = try {
            // The elvis after the try applies to this value, so a response with no data or no list
            // ends in ERROR_INTERNAL.
            userAgent.getGraphQLRepository().query(AchievementsQuery()).data?.ngpAchievements
        } catch (e: ApolloException) {
            // Returning from inside catch leaves fetch at once, skipping the mapping.
            return UnlockService.Fetched(statusOf(e), null)
        } ?: return UnlockService.Fetched(AchievementStatus.ERROR_INTERNAL, null)
        // An empty server list still gives OK, with no entries.
        return UnlockService.Fetched(AchievementStatus.OK, list.map { toEntry(profileId, it.achievement) })
    }

    /** The batch unlock request ([AchievementUnlockRequest]), its answers as the unlock queue takes them. */
    override suspend fun submit(profileId: String, entries: List<AchievementEntry>, traceId: String?): List<UnlockService.Response> =
        AchievementUnlockRequest(profileId, entries, userAgent.getGraphQLRepository(), AchievementLogger(), traceId).unlock().map {
            // An Unlocked answer is matched to a submitted entry by name; first throws
            // NoSuchElementException if none matches. Each answer's trace falls back to the call's
            // traceId when it carries no metric.
            when (it) {
                is AchievementUnlockResult.Unlocked -> UnlockService.Response(AchievementStatus.OK, unlocked(entries.first { e -> e.name == it.entry.name }, it.entry.unlockTimestamp), it.metric ?: traceId)
                is AchievementUnlockResult.Failed -> UnlockService.Response(it.reason, it.entry, it.metric ?: traceId)
            }
        }

    /** The reads of the unlocks the player has seen, sent to the server by the sync ([AchievementManager]: `markAchievementsAsRead`). */
    suspend fun syncReads(profileId: String, store: AchievementStore, traceId: String) {
        // A new logger and service are built for each sync, and setClient runs before the sync so
        // the service has the repository.
        val logger = AchievementLogger()
        val service = DefaultAchievementsService(logger).apply { setClient(userAgent.getGraphQLRepository()) }
        AchievementManager.syncAllProfiles(profileId, AchievementRepository(store), service, logger, traceId)
    }

    /** The entry the server unlocked: the player is still to be told, unless an offline unlock already was. */
    private fun unlocked(entry: AchievementEntry, unlockedAt: Long?): AchievementEntry {
        // Example: an entry in OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY becomes
        // UNLOCKED_AWAIT_SERVER_NOTIFY; any other state becomes UNLOCKED_NOTIFY_USER.
        val state = if (entry.state == AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY) {
            AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY
        } else {
            AchievementState.UNLOCKED_NOTIFY_USER
        }
        // The unlock time falls back to the device clock when the server sends none, and clearing
        // pendingSince makes hasTimedOut false for the entry.
        return entry.copy(state = state, unlockTimestamp = unlockedAt ?: System.currentTimeMillis(), pendingSince = null)
    }

    /**
     * Only network exceptions map to ERROR_NETWORK; every other Apollo exception maps to
     * ERROR_INTERNAL.
     */
    private fun statusOf(e: ApolloException) =
        if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL

    /**
     * Kept in the companion so rows can be built without a client or user agent.
     */
    companion object {
        /** The server's achievement as a stored entry of [profile]. */
        fun toEntry(profile: String, achievement: Achievement): AchievementEntry {
            val definition = achievement.definition?.achievementDefinition
            // Non-null exactly when the server reports the achievement unlocked; every unlock
            // field below is read from it.
            val unlocked = achievement.status.achievementStatus.onNGPAchievement_Unlocked
            // Hidden is read only from the locked branch, so an unlocked achievement is never
            // stored as hidden.
            val hidden = achievement.status.achievementStatus.onNGPAchievement_Locked?.isHidden ?: false
            // Times arrive as text and are parsed with toLongOrNull, so an unreadable one is
            // stored as null. The type is always GOAL_BASED. For example, an unlocked achievement
            // with markedReadAt set gives fromFlags(false, false, true).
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
}
