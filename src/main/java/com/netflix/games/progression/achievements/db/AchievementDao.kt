package com.netflix.games.progression.achievements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of achievement_table (implemented by [AchievementDaoImpl]); the members are the ones
 * [AchievementDatabaseManager] calls to store, read, observe and drop a profile's entries.
 */
@Dao
internal interface AchievementDao {
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid")
    suspend fun getEntriesForProfile(profileGuid: String): List<AchievementEntry>

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND name IN (:names)")
    suspend fun getEntriesFor(profileGuid: String, names: List<String>): List<AchievementEntry>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(vararg entries: AchievementEntry)

    @Query("DELETE FROM achievement_table WHERE profile_guid = :profileGuid AND name = :name")
    suspend fun deleteEntry(profileGuid: String, name: String): Int

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states)")
    fun observeEntries(profileGuid: String, states: List<Int>): Flow<List<AchievementEntry>>

    @Query("SELECT DISTINCT profile_guid FROM achievement_table")
    suspend fun getAllKeys(): List<String>

    @Query("SELECT EXISTS(SELECT 1 FROM achievement_table)")
    suspend fun hasEntries(): Boolean

    @Query("SELECT * FROM achievement_table WHERE name = :name")
    suspend fun getEntriesByKey(name: String): List<AchievementEntry>

    /** Counts the profile's entries in [states], the unlocked ones unless told otherwise. */
    @Query("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states)")
    fun observeCountByStatus(profileGuid: String, states: List<Int> = AchievementState.unlockedStates): Flow<Int>

    @Query("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = :profileGuid")
    fun observeEntryCount(profileGuid: String): Flow<Int>

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid ORDER BY state, locked_sort_order")
    fun observeEntriesByStatus(profileGuid: String): Flow<List<AchievementEntry>>

    @Update
    suspend fun updateEntries(vararg entries: AchievementEntry)

    /** Stores the snapshot entries the profile does not hold yet; stored entries keep their state. */
    @Transaction
    suspend fun addEntries(profileGuid: String, entries: List<AchievementEntry>) {
        val stored = getEntriesForProfile(profileGuid).map { it.name }.toSet()
        insertEntries(*entries.filter { it.name !in stored }.toTypedArray())
    }

    /** Replaces all of the profile's entries with the snapshot. */
    @Transaction
    suspend fun replaceEntries(profileGuid: String, entries: List<AchievementEntry>) {
        getEntriesForProfile(profileGuid).forEach { deleteEntry(profileGuid, it.name) }
        insertEntries(*entries.toTypedArray())
    }
}
