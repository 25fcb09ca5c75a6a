package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The achievements database under the calls of the sync ([com.netflix.games.progression.achievements.sync.AchievementManager]). */
class AchievementRepository internal constructor(private val store: AchievementStore) {
    suspend fun getAchievementsByIds(profileGuid: String, ids: List<String>): List<AchievementEntry>? = store.getEntriesFor(profileGuid, ids)

    suspend fun getAchievements(profileGuid: String): List<AchievementEntry> = store.getProfileEntries(profileGuid)

    fun observeAchievements(profileGuid: String): Flow<List<AchievementEntry>> = flow { emit(store.getProfileEntries(profileGuid)) }

    suspend fun getProfileIds(): List<String> = store.getAllKeys()

    /** Unlocks the player has seen whose read the server has not acknowledged (nor reported from an earlier read). */
    suspend fun getPendingAchievements(profileGuid: String): List<AchievementEntry> = store.getProfileEntries(profileGuid).filter {
        it.state.code in AchievementState.awaitServerNotifyStates + AchievementState.UNLOCKED_NOTIFIED.code &&
            it.readReceiptId == null && it.notificationTimestamp == null
    }

    suspend fun getMetadata(profileGuid: String, ids: List<String>) = store.getMetadata(profileGuid, ids)

    suspend fun update(entries: List<AchievementEntry>) = store.updateEntries(entries)

    /** Drops the entries' rows (the manager's saveEntries deletes by profile and name). */
    suspend fun delete(entries: List<AchievementEntry>) = store.saveEntries(entries)

    /** Stores the entries under [profileGuid] (the manager's deleteEntries inserts). */
    suspend fun insert(profileGuid: String, entries: List<AchievementEntry>) = store.deleteEntries(entries.map { it.copy(profileGuid = profileGuid) })
}
