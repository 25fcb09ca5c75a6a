package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.internal.Clock
import com.netflix.games.progression.stats.logging.StatsEventLogger
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.encryption.DatabaseEncryption
import com.netflix.nfgsdk.internal.storage.encryption.StoredKeyDatabaseEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * databaseFactory defaults to a Room build with the encryption applied to the builder. Passing
 * another factory replaces both, and it is called at most once per instance.
 */
internal class StatsDatabaseManager(
    private val context: Context,
    private val metrics: StatsEventLogger? = null,
    val databaseFactory: (DatabaseEncryption, String) -> StatsDatabase = { encryption, name ->
        buildDatabase(context, encryption, name)
    }
) {
    private val encryptionKeyName = "stats_encryption_key"
    private val encryptionKey: StoredKeyDatabaseEncryption = StoredKeyDatabaseEncryption(
        context,
        encryptionKeyName
    )
    private var database: StatsDatabase? = null
    private val mutex = Mutex()

    /**
     * Opens the database once, guarded by [mutex]. If no database is open yet and its
     * encryption key is missing, the stored database is deleted first.
     */
    private suspend fun openDatabase(): StatsDatabase {
        // The mutex makes concurrent first calls build a single instance. Without it, two callers
        // could each see null and open the file twice.
        return mutex.withLock {
            // The key check runs only while nothing is open. Once [database] is set, a key that
            // later goes missing does not delete the file.
            if (database == null && !encryptionKey.hasKey()) {
                Log.i("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                context.deleteDatabase(DATABASE_NAME)
            }
            // If the factory throws, [database] stays null and the next call tries again,
            // including the key check.
            database ?: databaseFactory(encryptionKey, DATABASE_NAME).also { database = it }
        }
    }

    /**
     * Retrieve all progression [Stat]s from the Stats database that match the specified profile
     * guid, ordered by timestamp.
     *
     * @param profileGuid the profile guid
     * @return a list of [Stat]s matching the specified profile guid. This may be an empty list.
     */
    fun getStats(profileGuid: String): List<Stat> {
        // Only the open runs on Dispatchers.IO. The DAO call below runs on the caller's thread
        // after runBlocking returns, so every public method blocks its caller.
        return runBlocking(Dispatchers.IO) {
            openDatabase()
        }.statsTableDao().findByProfile(profileGuid)
    }

    /**
     * Retrieve the oldest progression [Stat]s of the specified profile guid, at most
     * [FETCH_COUNT] of them.
     *
     * @param profileGuid the profile guid
     * @return a list of [Stat]s matching the specified profile guid. This may be an empty list.
     */
    fun getStatsBatch(profileGuid: String): List<Stat> {
        return runBlocking(Dispatchers.IO) {
            openDatabase()
        }.statsTableDao().findByProfileLimited(profileGuid, FETCH_COUNT)
    }

    /**
     * Pass the stored stats of the [stat]'s profile guid to the metrics reporter, then delete
     * the [stat] from the Stats database.
     *
     * @param stat the [Stat] to delete
     * @return the number of deleted rows
     */
    fun deleteStat(stat: Stat): Int {
        // Reporting happens before the delete, so the report still contains [stat] and every other
        // stat of its profile.
        reportStats(stat.profileGuid)
        return runBlocking(Dispatchers.IO) {
            openDatabase()
        }.statsTableDao().delete(stat)
    }

    /**
     * Store a progression [Stat] in the Stats database, replacing a stored one with the same
     * unique key.
     *
     * @param stat the [Stat] to store
     */
    fun insertStat(stat: Stat) {
        runBlocking(Dispatchers.IO) {
            openDatabase()
        }.statsTableDao().insert(stat)
    }

    /**
     * Returns all profile guids from the Stats database
     *
     * @return a list of unique profile guids
     */
    fun getProfileGuids(): List<String> {
        return runBlocking(Dispatchers.IO) {
            openDatabase()
        }.statsTableDao().findProfileGuids()
    }

    /**
     * Pass all stored stats to the metrics reporter, then delete the given [stats] from the
     * Stats database.
     */
    fun deleteStats(stats: List<Stat>) {
        // A null guid reports every stored stat of every profile, not just the ones in [stats].
        reportStats(null)
        runBlocking(Dispatchers.IO) {
            openDatabase()
        }.statsTableDao().deleteAll(stats)
    }

    /**
     * Increase the retry count of the specified [stat] and store it together with its first
     * sync timestamp, which is set to the current time if it was not set yet.
     *
     * @param stat the [Stat] to modify
     */
    fun incrementRetries(stat: Stat) {
        // Zero means the first sync time was never set. Only the stored row gets the new time; the
        // passed [stat] keeps zero.
        val firstSyncTimestamp = if (stat.firstSyncTimestamp == 0L) {
            Clock.currentTimeMillis()
        } else stat.firstSyncTimestamp

        runBlocking(Dispatchers.IO) {
            openDatabase()
        }.statsTableDao().updateRetries(
            stat.uniqueKey,
            ++stat.retries,
            firstSyncTimestamp
        )
    }

    /**
     * Pass the [Stat]s stored in the Stats database to the metrics reporter.
     *
     * @param guid if provided, only stats that match this guid are passed
     */
    private fun reportStats(guid: String?) {
        // For a non-null guid, findByProfile returns a list even when it is empty, so the findAll
        // branch runs only for a null guid.
        val statsToSend = guid?.let { guid ->
            runBlocking(Dispatchers.IO) {
                openDatabase()
            }.statsTableDao().findByProfile(guid)
        } ?: runBlocking(Dispatchers.IO) {
            openDatabase()
        }.statsTableDao().findAll()

        // With no reporter, the queries above still run and their result is dropped.
        metrics?.logStats(statsToSend)
    }

    companion object {
        private const val DATABASE_NAME = "stats_db"
        /**
         * FETCH_COUNT caps one getStatsBatch result. For example, 60 stored stats of a profile
         * need three batches: 25, 25 and 10.
         */
        private const val FETCH_COUNT = 25
        private fun buildDatabase(context: Context, encryption: DatabaseEncryption, name: String): StatsDatabase {
            return encryption.applyEncryption(Room.databaseBuilder(context, StatsDatabase::class.java, name)).build()
        }
    }
}
