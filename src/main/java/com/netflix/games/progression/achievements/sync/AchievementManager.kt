/*
 * Records local achievement unlocks and sends pending achievements to a remote service, one
 * profile at a time. updateAchievements stamps the current profile's unlockable entries with a
 * time and a status that waits for the server. It writes them, and then, if the sync flag is on,
 * it starts the sync. syncAllProfiles goes through the current profile first and then every other
 * stored profile. For each one it marks fully notified entries, then sends the pending entries in
 * chunks and writes the sorted results back. The repository is the only shared state, and each
 * step reads what the step before it wrote.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.games.config.GamesFeatureFlags
import com.netflix.games.progression.achievements.AchievementSyncStatus
import com.netflix.games.progression.achievements.AchievementUtils
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementRepository
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.games.progression.achievements.remote.AchievementsService
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * userAgent may be null. With no agent or no current profile, updateAchievements writes nothing,
 * getAchievementsFlow emits one empty list and syncAndGetAchievements returns an empty list.
 */
class AchievementManager(
    private val userAgent: UserAgent?,
    private val achievementRepo: AchievementRepository,
    private val achievementsService: AchievementsService,
    private val metricsLogger: AchievementLogger,
    private val featureFlags: GamesFeatureFlags,
) {

    /**
     * Ids with no stored entry, and entries for which canUnlock is false, are left out, and their
     * rows are not touched. traceId is used only by the sync that follows.
     */
    suspend fun updateAchievements(achievementIds: List<String>, traceId: String) {
        val updated = userAgent?.currentProfileGuid?.let { profileGuid ->
            achievementRepo.getAchievementsByIds(profileGuid, achievementIds)?.filter { achievementEntry ->
                AchievementStatus.canUnlock(achievementEntry.status)
            }?.map { achievement ->
                val newLockStatus = if (AchievementStatus.isOnline(achievement.status)) {
                    // An entry whose status counts as online gets UNLOCKED_AWAIT_SERVER_NOTIFY.
                    AchievementStatus.UNLOCKED_AWAIT_SERVER_NOTIFY
                } else {
                    // Any other unlockable entry gets the offline variant, so the sync can tell
                    // how the unlock happened.
                    AchievementStatus.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY
                }
                // currentTimeMillis is read once per entry, so entries in one call can get
                // slightly different unlock times.
                achievement.copy(
                    unlockedAt = AchievementUtils.currentTimeMillis(),
                    status = newLockStatus
                )
            }
        }
        // The local write happens before the flag check, so unlocks are kept even when sync is
        // off. A null result from getAchievementsByIds skips the update, but an empty list is
        // still passed to update.
        updated?.let { achievementRepo.update(it) }

        if (!featureFlags.isSyncEnabled()) {
            return
        }

        // The profile is read again here. If it is null, `updated` was also null, so nothing was
        // written.
        val profileGuid = userAgent?.currentProfileGuid ?: return
        // Despite the name, this holds the entries just unlocked. It is empty when no id matched.
        val lockedAchievements = updated.orEmpty()

        // The unlock helper runs only when at least one new entry has a status for which
        // needsServerUnlock is true. syncAllProfiles below runs either way, so entries left
        // pending by earlier calls are still sent.
        if (lockedAchievements.any { AchievementStatus.needsServerUnlock(it.status) }) {
            AchievementSyncHelper.unlockPending(
                profileGuid,
                achievementRepo,
                achievementsService,
                metricsLogger
            )
        }

        syncAllProfiles(
            profileGuid,
            achievementRepo,
            achievementsService,
            metricsLogger,
            traceId
        )
    }

    /**
     * The profile is read once, when this is called, so a later profile switch does not change the
     * returned flow.
     */
    fun getAchievementsFlow(): Flow<List<AchievementEntry>> {
        return userAgent?.currentProfileGuid?.let { profileGuid ->
            achievementRepo.observeAchievements(profileGuid)
        } ?: flowOf(emptyList())
    }

    /**
     * The entries are read after execute returns, so the list reflects whatever the sync task
     * wrote.
     */
    suspend fun syncAndGetAchievements(): List<AchievementEntry> {
        val profileGuid = userAgent?.currentProfileGuid ?: return emptyList()
        AchievementSyncTask(
            achievementRepo,
            achievementsService,
            userAgent?.currentProfileGuid,
            featureFlags,
        ).execute(null)
        return achievementRepo.getAchievements(profileGuid)
    }

    companion object {

        /**
         * The filter keeps the current profile from being synced twice. A profile id that
         * getProfileIds returns more than once is still processed once for each time it appears.
         */
        suspend fun syncAllProfiles(
            profileGuid: String,
            achievementRepo: AchievementRepository,
            achievementsService: AchievementsService,
            metricsLogger: AchievementLogger,
            traceId: String
        ) {
            // current profile first
            markNotifiedAchievements(profileGuid, achievementRepo)
            syncProfile(profileGuid, achievementRepo, achievementsService, metricsLogger, traceId)
            achievementRepo.getProfileIds().filter { otherProfileId ->
                otherProfileId != profileGuid
            }.forEach { otherProfileId ->
                // then the non current profiles
                markNotifiedAchievements(otherProfileId, achievementRepo)
                syncProfile(otherProfileId, achievementRepo, achievementsService, metricsLogger, traceId)
            }
        }

        /**
         * A pending entry becomes UNLOCKED_NOTIFIED only when its notificationState counts as
         * notified and its notificationBits count as fully notified. Other entries keep their
         * status. If none qualifies, update is still called with an empty list.
         */
        private suspend fun markNotifiedAchievements(profileGuid: String, achievementRepo: AchievementRepository) {
            val achievements = achievementRepo.getPendingAchievements(profileGuid)
            if (achievements.isEmpty()) {
                return
            }
            val unlockedAchievements = achievements
                .filter { achievementEntry ->
                    AchievementUtils.isNotified(
                        achievementEntry.notificationState
                    ) && AchievementUtils.isFullyNotified(
                        achievementEntry.notificationBits
                    )
                }
                .map { achievementEntry ->
                    achievementEntry.copy(
                        status = AchievementStatus.UNLOCKED_NOTIFIED
                    )
                }
            achievementRepo.update(unlockedAchievements)
        }

        private suspend fun syncProfile(
            profileGuid: String,
            achievementRepo: AchievementRepository,
            achievementsService: AchievementsService,
            metricsLogger: AchievementLogger,
            traceId: String
        ) {
            // Pending entries are read again after markNotifiedAchievements, so this sees the
            // statuses it just wrote. When none is pending, the service is not called.
            val achievements = achievementRepo.getPendingAchievements(profileGuid)
            if (achievements.isEmpty()) {
                return
            }
            syncAchievements(
                achievements = achievements,
                achievementRepo = achievementRepo,
                achievementsService = achievementsService,
                profileGuid = profileGuid,
                metricsLogger = metricsLogger,
                traceId = traceId
            )
        }

        /**
         * For example, 23 pending entries become chunks of 10, 10 and 3, which means three service
         * calls made one after another. Each chunk's results are written before the next call. If
         * a later call throws, the earlier writes stay in place.
         */
        private suspend fun syncAchievements(
            achievements: List<AchievementEntry>,
            achievementRepo: AchievementRepository,
            achievementsService: AchievementsService,
            profileGuid: String,
            metricsLogger: AchievementLogger,
            traceId: String
        ) {
            // the service is called with at most 10 achievements at a time
            achievements.chunked(10).forEach { chunkAchievements ->
                achievementsService.syncAchievements(
                    profileGuid,
                    chunkAchievements,
                    traceId,
                ).let { updated ->

                    val killSwitched = mutableListOf<AchievementSyncHelper.SyncItem>()
                    // New lists are made for each chunk, so results are never persisted or logged
                    // together with another chunk's. sortSyncResult fills these lists from each
                    // returned item.
                    val eligibleDbItems = mutableListOf<AchievementSyncHelper.SyncItem>()
                    val unavailableItems = mutableListOf<AchievementSyncHelper.SyncItem>()

                    // An empty response writes nothing and leaves killSwitched empty, so the loop
                    // below logs nothing for this chunk.
                    if (updated.isNotEmpty()) {
                        updated.forEach { item ->
                            AchievementSyncHelper.sortSyncResult(
                                item,
                                killSwitched,
                                eligibleDbItems,
                                unavailableItems
                            )
                        }
                        persistSyncResults(
                            killSwitched = killSwitched.map { it.entry },
                            eligibleToPerform = eligibleDbItems.map { it.entry },
                            blocked = unavailableItems.map { it.entry },
                            profileGuid = profileGuid,
                            achievementRepo = achievementRepo,
                        )
                    }
                    // Each kill-switched item is logged with status OK, its notification bits and
                    // its trigger. Its metadata is looked up separately, one repository call per
                    // item.
                    killSwitched.forEach { item ->
                        val achievement = item.entry
                        val achievementId = achievement.achievementId
                        val notificationBits = achievement.notificationBits
                        metricsLogger.logSyncResult(
                            AchievementSyncStatus.OK,
                            achievementId,
                            notificationBits,
                            achievementRepo.getMetadata(
                                profileGuid,
                                listOf(achievement.achievementId)
                            ),
                            traceId,
                            item.trigger
                        )
                    }
                }
            }
        }

        // Stores each non-empty group of entries returned by the service.
        private suspend fun persistSyncResults(
            killSwitched: List<AchievementEntry>,
            eligibleToPerform: List<AchievementEntry>,
            blocked: List<AchievementEntry>,
            profileGuid: String,
            achievementRepo: AchievementRepository,
        ) {
            // Kill-switched entries replace their stored rows, eligible entries are deleted, and
            // blocked entries are inserted under profileGuid, in that order.
            if (killSwitched.isNotEmpty()) {
                achievementRepo.update(killSwitched)
            }
            if (eligibleToPerform.isNotEmpty()) {
                achievementRepo.delete(eligibleToPerform)
            }
            // This early return skips only the insert, because the update and delete above have
            // already run.
            if (blocked.isEmpty()) {
                return
            }
            achievementRepo.insert(profileGuid, blocked)
        }
    }
}
