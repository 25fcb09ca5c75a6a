package com.netflix.games.progression.achievements.db

import com.netflix.games.progression.achievements.AchievementClock

/** The achievements database under the name and calls of the achievement service and its unlock queue. */
internal typealias AchievementStore = AchievementDatabaseManager

internal val AchievementEntry.id: String get() = name

internal val AchievementEntry.metadata: AchievementState get() = state

/** The entry in [metadata], changed at [stateChangedAt] (null: no wait to time out). */
internal fun AchievementEntry.copy(stateChangedAt: Long?, metadata: AchievementState): AchievementEntry =
    copy(pendingSince = stateChangedAt, state = metadata)

internal suspend fun AchievementStore.getEntries(profileId: String, ids: List<String>) = getEntriesFor(profileId, ids)

internal suspend fun AchievementStore.getAchievementEntries(profileId: String, ids: List<String>) = getEntriesFor(profileId, ids)

internal suspend fun AchievementStore.getAchievementMetadata(profileId: String?, ids: List<String>?) = getMetadata(profileId, ids)

internal suspend fun AchievementStore.save(entry: AchievementEntry) = saveEntry(entry)

/** An id the server did not take: its entry waits from now. */
internal suspend fun AchievementStore.markPending(profileId: String, id: String) =
    updateEntries(getEntriesFor(profileId, listOf(id)).map { it.copy(pendingSince = AchievementClock.now()) })

internal suspend fun AchievementStore.saveUnlocked(profileId: String?) = logEntries(profileId)

/** Whether an unlock can be kept on this device until it can be sent: the database opens. */
internal suspend fun AchievementStore.saveOffline(): Boolean = runCatching { hasEntries() }.isSuccess

/** Stores the entries as they are now (one write each). */
internal suspend fun AchievementStore.markOffline(entries: List<AchievementEntry>) = entries.forEach { saveEntry(it) }

internal suspend fun AchievementStore.getProfileIds(): List<String> = getAllKeys()

internal suspend fun AchievementStore.getPendingEntries(profileId: String): List<AchievementEntry> =
    getProfileEntries(profileId).filter { it.state.code in AchievementState.pendingStates }

internal suspend fun AchievementStore.updateAll(entries: List<AchievementEntry>) = updateEntries(entries)

/** Drops the entries' rows (the manager's saveEntries deletes by profile and name). */
internal suspend fun AchievementStore.deleteAll(entries: List<AchievementEntry>) = saveEntries(entries)

/** Entries the server failed on: they stay queued, one more attempt counted. */
internal suspend fun AchievementStore.markFailed(profileId: String, entries: List<AchievementEntry>) =
    updateEntries(entries.map { it.copy(unlockRetryCount = it.unlockRetryCount + 1) })
