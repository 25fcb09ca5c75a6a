package com.netflix.games.progression.achievements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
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
}
