/*
 * Unlocks achievements for one profile and later resends pending unlocks for every profile the
 * store knows. unlockAchievement reads the local entry, fetching through AchievementsFetcher when
 * it is missing. It saves an awaiting-server state first, then submits the entry to UnlockService
 * and turns the first response into an UnlockResult, with network and internal errors going to
 * unlockOffline. The companion's sendUnlockEvents handles each profile in two steps: it locks
 * timed-out pending entries, then submits the store's pending entries in batches. It sorts the
 * responses into unlocked, unknown and failed lists, and persists and logs each group.
 */
package com.netflix.games.progression.achievements.unlock

import com.netflix.games.common.ProfileProvider
import com.netflix.games.internal.TimeProvider
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementClock
import com.netflix.games.progression.achievements.UnlockStatus
import com.netflix.games.progression.achievements.UnlockResult
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementStore
import com.netflix.games.progression.achievements.db.id
import com.netflix.games.progression.achievements.db.metadata
import com.netflix.games.progression.achievements.db.copy
import com.netflix.games.progression.achievements.db.getEntries
import com.netflix.games.progression.achievements.db.save
import com.netflix.games.progression.achievements.db.markPending
import com.netflix.games.progression.achievements.db.saveUnlocked
import com.netflix.games.progression.achievements.db.saveOffline
import com.netflix.games.progression.achievements.db.markOffline
import com.netflix.games.progression.achievements.db.getProfileIds
import com.netflix.games.progression.achievements.db.getPendingEntries
import com.netflix.games.progression.achievements.db.updateAll
import com.netflix.games.progression.achievements.db.deleteAll
import com.netflix.games.progression.achievements.db.markFailed
import com.netflix.games.progression.achievements.logging.UnlockEventLogger
import com.netflix.games.progression.achievements.remote.UnlockService
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.mediaclient.Log

/**
 * profileId may be null, but unlockAchievement returns before any store access in that case, so
 * the non-null assertions in unlockEntries and unlockOffline are only reached with a profile.
 */
internal class AchievementUnlocker(
    private val profileId: String?,
    private val repository: AchievementStore,
    private val unlockService: UnlockService,
    private val profileProvider: ProfileProvider,
) {

    /**
     * Order of checks: no profile gives an error, and a provider with no selected profile goes
     * straight to the offline path without a store lookup or network call. Only after that is the
     * stored entry read or fetched.
     */
    suspend fun unlockAchievement(achievementId: String, traceId: String?): UnlockResult {
        val profile = profileId
        if (profile == null) {
            return UnlockResult.Error(UnlockStatus.ERROR_USER_PROFILE_NOT_SELECTED, achievement(achievementId), null)
        }

        if (!profileProvider.isProfileSelected()) {
            return unlockOffline(achievementId)
        }

        // Only one id is requested, so at most the first entry matters.
        val entry = repository.getEntries(profile, listOf(achievementId)).firstOrNull()

        val ready = if (entry != null) {
            entry
        } else {
            // The store is read again after the fetch. A non-OK fetch status is returned as is,
            // even if the entry now exists. An OK fetch with no entry becomes
            // ERROR_UNKNOWN_ACHIEVEMENT. These errors return directly and never take the offline
            // fallback.
            val result = requestUnlock(profile, traceId)
            val fetched = repository.getEntries(profile, listOf(achievementId)).firstOrNull()
            if (result != UnlockStatus.OK || fetched == null) {
                return UnlockResult.Error(result.takeUnless { it == UnlockStatus.OK } ?: UnlockStatus.ERROR_UNKNOWN_ACHIEVEMENT, achievement(achievementId), null)
            }
            fetched
        }

        // An entry already unlocked returns at once, without saving or submitting, and with a null
        // traceId.
        if (AchievementState.isUnlocked(ready.metadata)) return UnlockResult.Unlocked(Achievement(ready.id, AchievementState.isSynced(ready.metadata)), null)

        // optimistic local update
        val pending = if (AchievementState.isLocked(ready.metadata)) ready.copy(stateChangedAt = null, metadata = AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK) else ready
        // The entry is saved before submitting, so the store holds the awaiting-server state while
        // the request runs. A ready entry that is not locked is saved unchanged.
        repository.save(pending)

        // unlockEntries inspects only the first response of this single-entry submit.
        val responses = unlockService.submit(profile, listOf(pending), traceId)
        val result = unlockEntries(responses, pending)
        // OK and every other server status, such as unknown or archived achievements, are returned
        // directly.
        if (result.status != UnlockStatus.ERROR_NETWORK && result.status != UnlockStatus.ERROR_INTERNAL) {
            return result
        }
        // network and internal errors fall back to the offline unlock
        return unlockOffline(achievementId)
    }

    /**
     * Keeps each response's traceId next to its entry, so logging after the store writes can still
     * report the trace per item.
     */
    data class AchievementEntryWithTraceId(
        val entry: AchievementEntry,
        val traceId: String?,
    )

    private suspend fun unlockEntries(
        entries: List<UnlockService.Response>,
        entry: AchievementEntry,
    ): UnlockResult {
        /**
         * An empty response list is reported as ERROR_INTERNAL, which makes unlockAchievement fall
         * back to unlockOffline.
         */
        if (entries.isEmpty()) {
            return UnlockResult.Error(UnlockStatus.ERROR_INTERNAL, achievement(entry.id))
        }

        val first = entries.first()
        if (first.status != UnlockStatus.OK) {
            // Statuses other than unknown or archived, for example ERROR_NETWORK, put the entry
            // back to LOCKED with the current clock time. Unknown and archived statuses instead
            // call markPending on the id carried by the response, and only if the response has an
            // entry.
            if (first.status != UnlockStatus.ERROR_UNKNOWN_ACHIEVEMENT && first.status != UnlockStatus.ERROR_ARCHIVED_ACHIEVEMENT) {
                val locked = entry.copy(stateChangedAt = AchievementClock.now(), metadata = AchievementState.LOCKED)
                repository.save(locked)
            } else {
                val failedId = first.entry?.id
                if (failedId != null) {
                    repository.markPending(profileId!!, failedId)
                }
            }
            // Any non-OK status is returned together with the response's traceId.
            return UnlockResult.Error(first.status, achievement(entry.id), first.traceId)
        }

        /**
         * An OK response without an entry produces an Error that carries the OK status.
         */
        val ready = first.entry ?: return UnlockResult.Error(first.status, achievement(entry.id), first.traceId)
        /**
         * The server's entry replaces the local one before saveUnlocked records the unlock for the
         * profile.
         */
        repository.save(ready)
        repository.saveUnlocked(profileId)

        return UnlockResult.Unlocked(Achievement(ready.id, AchievementState.isSynced(ready.metadata)), first.traceId)
    }

    private suspend fun unlockOffline(achievementId: String): UnlockResult {
        Log.d("nf_achievement_unlock", "unlockOffline $achievementId")

        // A false result from saveOffline ends the call with ERROR_NETWORK before any entry is
        // read.
        if (!repository.saveOffline()) {
            return UnlockResult.Error(UnlockStatus.ERROR_NETWORK, achievement(achievementId))
        }

        val pending = repository.getEntries(profileId!!, listOf(achievementId))
        if (pending.isEmpty()) {
            return UnlockResult.Error(UnlockStatus.ERROR_NETWORK, achievement(achievementId))
        }

        // Only entries that pass isUnlockedEntry are rewritten to OFFLINE_UNLOCKED_NOTIFY_USER
        // with the current time.
        val entries = pending.filter { AchievementState.isUnlockedEntry(it.metadata) }.map {
            it.copy(stateChangedAt = AchievementClock.now(), metadata = AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER)
        }

        // When no entry passes the filter, nothing is written and the first stored entry is
        // reported as unlocked, using its own synced flag.
        if (entries.isEmpty()) {
            val entry = pending.first()
            return UnlockResult.Unlocked(Achievement(entry.id, AchievementState.isSynced(entry.metadata)), null)
        }

        repository.markOffline(entries)
        val entry = entries.first()
        return UnlockResult.Unlocked(Achievement(entry.id, AchievementState.isSynced(entry.metadata)), null)
    }

    private suspend fun requestUnlock(profileId: String, traceId: String?): UnlockStatus {
        // The cast requires the store to also be an AchievementsDataSource; otherwise it throws
        // ClassCastException.
        val fetcher = AchievementsFetcher(repository as AchievementsDataSource, unlockService, profileId, profileProvider)
        return fetcher.fetch(traceId).status
    }

    companion object {
        /**
         * Limits one submit call. For example, 23 pending entries are split into batches of 10, 10
         * and 3, which makes three calls.
         */
        private const val SEND_UNLOCK_MAX_BATCH_SIZE = 10

        /**
         * Builds the Achievement attached to error results. Its second argument is always true,
         * whatever the stored state is.
         */
        fun achievement(achievementId: String): Achievement {
            return Achievement(achievementId, true)
        }

        /**
         * The given profile is processed first, then every other profile id from the store, with
         * the given id filtered out so it is not sent twice. For each profile, timeouts are reset
         * before sending.
         */
        suspend fun sendUnlockEvents(
            profileId: String,
            repository: AchievementStore,
            unlockService: UnlockService,
            eventLogger: UnlockEventLogger,
        ) {
            resetTimedOutUnlocks(profileId, repository, eventLogger)
            sendAwaitUnlocksOfProfile(profileId, repository, unlockService, eventLogger)

            // the remaining profiles are handled after the given one
            val otherProfiles = repository.getProfileIds().filter { it != profileId }
            for (otherProfile in otherProfiles) {
                resetTimedOutUnlocks(otherProfile, repository, eventLogger)
                sendAwaitUnlocksOfProfile(otherProfile, repository, unlockService, eventLogger)
            }
        }

        private suspend fun resetTimedOutUnlocks(
            profileId: String,
            repository: AchievementStore,
            eventLogger: UnlockEventLogger,
        ) {
            val entries = repository.getPendingEntries(profileId)
            if (entries.isEmpty()) return

            // An entry is treated as timed out only if both its pendingSince has expired and its
            // numericId is valid. Entries that fail either check stay pending and are sent below.
            val timedOut = entries.filter {
                AchievementClock.hasTimedOut(it.pendingSince) && AchievementClock.isValidNumericId(it.numericId)
            }
            val locked = timedOut.map { entry ->
                val numericId = entry.numericId
                val ids = listOf(entry.id)
                val metadata = repository.getMetadata(profileId, listOf(entry.id))
                // An ERROR_TIMED_OUT event with no trace is logged for each entry before it is set
                // back to LOCKED.
                eventLogger.logUnlockEvent(numericId, "ERROR_TIMED_OUT", ids, metadata, null)
                entry.copy(stateChangedAt = null, metadata = AchievementState.LOCKED)
            }
            // updateAll is called even when no entry timed out, in which case it gets an empty
            // list.
            repository.updateAll(locked)
        }

        private suspend fun sendAwaitUnlocksOfProfile(
            profileId: String,
            repository: AchievementStore,
            unlockService: UnlockService,
            eventLogger: UnlockEventLogger,
        ) {
            // Pending entries are read again here, after resetTimedOutUnlocks has written its
            // changes.
            val entries = repository.getPendingEntries(profileId)
            if (entries.isEmpty()) return
            Log.d("nf_achievement_unlock", "sendAwaitUnlockEventsOfProfile $profileId")

            sendAwaitUnlocks(profileId, entries, repository, unlockService, eventLogger)
        }

        private suspend fun sendAwaitUnlocks(
            profileId: String,
            entries: List<AchievementEntry>,
            repository: AchievementStore,
            unlockService: UnlockService,
            eventLogger: UnlockEventLogger,
        ) {
            val sendQueue = entries.chunked(SEND_UNLOCK_MAX_BATCH_SIZE)

            for (batch in sendQueue) {
                val start = TimeProvider.now()
                val responses = unlockService.submit(profileId, batch, null)
                // The elapsed time, in TimeProvider units labelled as ms, is only logged.
                val took = TimeProvider.now() - start

                Log.d("nf_achievement_unlock", "$profileId unlock (${batch.size}) took $took ms")

                // Each batch's responses are persisted before the next batch is submitted, so an
                // exception from submit leaves the earlier batches already stored.
                handleResponses(responses, eventLogger, repository, profileId)
            }
        }

        private suspend fun handleResponses(
            responses: List<UnlockService.Response>,
            eventLogger: UnlockEventLogger,
            repository: AchievementStore,
            profileId: String,
        ) {
            val unlocked = ArrayList<AchievementEntryWithTraceId>()
            val unknown = ArrayList<AchievementEntryWithTraceId>()
            val failed = ArrayList<AchievementEntryWithTraceId>()
            // An empty response list returns without any store write or log.
            if (responses.isEmpty()) return

            responses.forEach { classifyResponse(it, unlocked, unknown, failed) }

            persistResponses(unlocked, unknown, failed, profileId, repository)
            logResponses(unlocked, unknown, eventLogger, profileId, repository)
        }

        fun classifyResponse(
            response: UnlockService.Response,
            unlocked: MutableList<AchievementEntryWithTraceId>,
            unknown: MutableList<AchievementEntryWithTraceId>,
            failed: MutableList<AchievementEntryWithTraceId>,
        ) {
            // In every branch, a response with a null entry is dropped. Other statuses such as
            // ERROR_NETWORK fall into else, so their entries are left as stored.
            when (response.status) {
                UnlockStatus.OK -> {
                    val entry = response.entry
                    if (entry != null) {
                        unlocked.add(AchievementEntryWithTraceId(entry, response.traceId))
                    }
                }
                UnlockStatus.ERROR_UNKNOWN_ACHIEVEMENT, UnlockStatus.ERROR_ARCHIVED_ACHIEVEMENT -> {
                    val entry = response.entry
                    if (entry != null) {
                        unknown.add(AchievementEntryWithTraceId(entry, response.traceId))
                    }
                }
                UnlockStatus.ERROR_INTERNAL -> {
                    val entry = response.entry
                    if (entry != null) {
                        failed.add(AchievementEntryWithTraceId(entry, response.traceId))
                    }
                }
                else -> {}
            }
        }

        private suspend fun persistResponses(
            unlocked: List<AchievementEntryWithTraceId>,
            unknown: List<AchievementEntryWithTraceId>,
            failed: List<AchievementEntryWithTraceId>,
            profileId: String,
            repository: AchievementStore,
        ) {
            // Unlocked entries go through markOffline, unknown or archived ones are deleted, and
            // internal errors go through markFailed.
            if (unlocked.isNotEmpty()) {
                repository.markOffline(unlocked.map { it.entry })
            }
            if (unknown.isNotEmpty()) {
                repository.deleteAll(unknown.map { it.entry })
            }
            if (failed.isNotEmpty()) {
                repository.markFailed(profileId, failed.map { it.entry })
            }
        }

        /**
         * Runs after persistResponses, so getMetadata reads the state after those writes. Failed
         * entries get no log event here.
         */
        private suspend fun logResponses(
            unlocked: List<AchievementEntryWithTraceId>,
            unknown: List<AchievementEntryWithTraceId>,
            eventLogger: UnlockEventLogger,
            profileId: String,
            repository: AchievementStore,
        ) {
            for (item in unlocked) {
                val achievementId = item.entry.id
                val numericId = item.entry.numericId
                val metadata = repository.getMetadata(profileId, listOf(achievementId))
                eventLogger.logUnlockEvent(numericId, "OK", listOf(achievementId), metadata, item.traceId)
            }
            for (item in unknown) {
                val achievementId = item.entry.id
                val numericId = item.entry.numericId
                val metadata = repository.getMetadata(profileId, listOf(achievementId))
                eventLogger.logUnlockEvent(numericId, "ERROR_UNKNOWN_ACHIEVEMENT", listOf(achievementId), metadata, item.traceId)
            }
        }
    }
}
