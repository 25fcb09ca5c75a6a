/*
 * Declares Room's inserts, deletes and reads of stored stats, which read a profile's rows ordered
 * by timestamp, plus the retry update.
 */
package com.netflix.games.progression.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The Room DAO of stats_table, as [StatDao] (its generated implementation) and
 * [StatsDatabaseManager] use it.
 */
@Dao
interface StatsTableDao {
    /**
     * A conflicting row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stat: Stat)

    @Delete
    fun delete(stat: Stat): Int

    @Delete
    fun deleteAll(stats: List<Stat>)

    @Query("SELECT * FROM stats_table WHERE profile_guid = :profileGuid ORDER BY timestamp")
    fun findByProfile(profileGuid: String): List<Stat>

    /**
     * Returns at most limit rows, oldest timestamp first.
     */
    @Query("SELECT * FROM stats_table WHERE profile_guid = :profileGuid ORDER BY timestamp ASC LIMIT :limit")
    fun findByProfileLimited(profileGuid: String, limit: Int): List<Stat>

    @Query("SELECT DISTINCT profile_guid FROM stats_table")
    fun findProfileGuids(): List<String>

    @Query("SELECT * FROM stats_table ORDER BY timestamp")
    fun findAll(): List<Stat>

    /**
     * Overwrites both retries and first_sync_timestamp of the row with this unique key.
     */
    @Query("UPDATE stats_table SET retries = :retries, first_sync_timestamp = :firstSyncTimestamp WHERE unique_key = :uniqueKey")
    fun updateRetries(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)
}
