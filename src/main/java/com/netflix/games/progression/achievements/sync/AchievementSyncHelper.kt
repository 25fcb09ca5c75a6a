package com.netflix.games.progression.achievements.sync

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementRepository
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.games.progression.achievements.remote.AchievementsService

/** The sync's steps that [AchievementManager] shares: the waiting unlocks sent, and each read answer sorted. */
internal object AchievementSyncHelper {
    /** An answered entry, with the trace id of the response that answered it. */
    class SyncItem(val entry: AchievementEntry, val trigger: String?)

    /** Sends the profile's unlocks that wait for the server in one batch and stores those it took. */
    suspend fun unlockPending(
        profileGuid: String,
        achievementRepo: AchievementRepository,
        achievementsService: AchievementsService,
        metricsLogger: AchievementLogger,
    ) {
        val pending = achievementRepo.getAchievements(profileGuid).filter { AchievementState.needsServerUnlock(it.state) }
        if (pending.isEmpty()) return
        val unlocked = achievementsService.diffAchievements(profileGuid, pending, null)
            .filter { it.status() == AchievementStatus.OK }.mapNotNull { it.achievement() }
        achievementRepo.update(unlocked)
    }

    /**
     * A read the server took goes to [killSwitched] (its receipt stored), an achievement the server
     * does not know to [eligible] (its row dropped), one still locked there to [unavailable] (kept
     * to send again); other failures (network) leave the entry as it was.
     */
    fun sortSyncResult(
        item: AchievementsService.AchievementResult,
        killSwitched: MutableList<SyncItem>,
        eligible: MutableList<SyncItem>,
        unavailable: MutableList<SyncItem>,
    ) {
        val entry = item.achievement() ?: return
        when (item.status()) {
            AchievementStatus.OK -> killSwitched.add(SyncItem(entry, item.traceId()))
            AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT -> eligible.add(SyncItem(entry, item.traceId()))
            AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT -> unavailable.add(SyncItem(entry, item.traceId()))
            else -> {}
        }
    }
}

/** Refreshes the profile's achievements from the server: new ones are stored, locked ones take the server's state. */
internal class AchievementSyncTask(
    private val achievementRepo: AchievementRepository,
    private val achievementsService: AchievementsService,
    private val profileGuid: String?,
    private val featureFlags: com.netflix.games.config.GamesFeatureFlags,
) {
    suspend fun execute(traceId: String?) {
        val profile = profileGuid ?: return
        if (!featureFlags.isSyncEnabled()) return
        val fetched = achievementsService.listAchievements(profile, traceId).metrics() ?: return
        val stored = achievementRepo.getAchievements(profile).associateBy { it.name }
        achievementRepo.insert(profile, fetched.filter { stored[it.name]?.state?.let(AchievementState::canUnlock) ?: true })
    }
}

internal val com.netflix.mediaclient.service.user.UserAgent.currentProfileGuid: String? get() = getCurrentProfileGuid()
