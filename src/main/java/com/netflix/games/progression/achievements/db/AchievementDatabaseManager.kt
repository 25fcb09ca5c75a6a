/*
 * Keeps the achievement entries of each profile in one encrypted Room database that every manager
 * in the process shares through the companion object's fields. Each call first gets the database
 * through getDatabase, which opens it lazily under a process-wide mutex on the IO dispatcher, and
 * then hands the work to the DAO. The observe methods build cold flows: the database is opened
 * only when a collector starts, and the result then follows the DAO's own flow. syncEntries
 * reconciles stored rows with an incoming snapshot by inserting the snapshot and then deleting the
 * rows it no longer names.
 */
package com.netflix.games.progression.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementStore
import com.netflix.games.progression.achievements.uiInfra.api.models.Category
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.encryption.DatabaseKeyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AchievementDatabaseManager(private val context: Context) : AchievementStore {
    // Every manager of the process opens the one database: Room tells only the observers of the instance that wrote.
    private var database: AchievementDatabase?
        get() = openDatabase
        set(value) { openDatabase = value }
    private val dbName = "achievements_db"
    private val keyName = "achievement_encryption_key"
    /**
     * Tied to keyName; getDatabase asks it whether a key exists, and buildDatabase lets it apply
     * encryption to the Room builder.
     */
    private val keyHelper = DatabaseKeyManager(context, keyName)

    /**
     * Every entry is taken to belong to the profile of the first one, because only that profile's
     * stored rows are read and compared. Names are the match key. For example, stored {a, b, c}
     * and incoming {a, c, d} insert a, c and d, and then delete b.
     */
    override suspend fun syncEntries(entries: kotlin.collections.List<AchievementEntry>) {
        // If there are no entries to sync, return immediately.
        if (entries.isEmpty()) return
        // Get the DAO of the database instance.
        val dao = getDatabase().achievementDao
        // Get all the current database entries for the given profile.
        val profileEntries = dao.getEntriesForProfile(entries.first().profileGuid)
        // The stored rows were read before this insert, so the diff below compares the old state
        // with the snapshot and does not include rows that were just written.
        dao.insertEntries(*entries.toTypedArray())
        // If there are no profile entries, there's nothing to delete.
        if (profileEntries.isEmpty()) return
        // Create maps for efficient lookup.
        val profileEntryMap = profileEntries.associateBy { it.name }
        // If names repeat, associateBy keeps the last entry for each name, but the diff only uses
        // the key sets.
        val incomingEntryMap = entries.associateBy { it.name }
        // Find keys in the profile map that are not in the incoming map.
        val keysToRemove = profileEntryMap.keys - incomingEntryMap.keys
        // Delete the entries that are no longer present.
        val entriesToRemove = keysToRemove.mapNotNull { profileEntryMap[it] }
        saveEntries(entriesToRemove)
    }

    /**
     * The mutex is a companion field, so two managers cannot both find no open database and each
     * build one.
     */
    private suspend fun getDatabase(): AchievementDatabase = withContext(Dispatchers.IO) {
        mutex.withLock {
            // This check runs only while nothing is open. A database file that has no key is
            // removed, so the build below starts from an empty file.
            if (database == null && !keyHelper.hasKey()) {
                Log.w("nf_achievementDbManager", "Database key not found. Clear Achievements database.")
                context.deleteDatabase(dbName)
            }
            // If a database is already open, it is returned without checking the key again.
            database ?: buildDatabase(context).also {
                database = it
            }
        }
    }

    /**
     * The builder passes through keyHelper before the migrations are added. Room applies those
     * migrations when it upgrades a stored schema version from 2 or 3.
     */
    private fun buildDatabase(context: Context): AchievementDatabase =
        keyHelper.applyEncryption(Room.databaseBuilder(context, AchievementDatabase::class.java, dbName))
            .addMigrations(AchievementMigrations.migration2To3, AchievementMigrations.migration3To4)
            .build()

    suspend fun addEntries(profileGuid: String, snapshotEntries: kotlin.collections.List<AchievementEntry>) =
        getDatabase().achievementDao.addEntries(profileGuid, snapshotEntries)

    suspend fun replaceEntries(profileGuid: String, snapshotEntries: kotlin.collections.List<AchievementEntry>) =
        getDatabase().achievementDao.replaceEntries(profileGuid, snapshotEntries)

    override suspend fun getProfileEntries(profileId: String): kotlin.collections.List<AchievementEntry> =
        getDatabase().achievementDao.getEntriesForProfile(profileId)

    /**
     * If neither category is in the filter, statuses stays empty and is passed to the DAO as it
     * is. If both are present, the two state lists are joined.
     */
    override fun observeEntries(profileId: String, filter: AchievementFilter): Flow<kotlin.collections.List<AchievementEntry>> {
        // Collect the statuses of all selected categories.
        val statuses = mutableListOf<Int>()
        if (filter.categories.contains(Category.Special)) {
            statuses.addAll(AchievementState.lockedStates)
        }
        if (filter.categories.contains(Category.Regular)) {
            statuses.addAll(AchievementState.unlockedStates)
        }
        // flow wraps getDatabase, so calling this method does no work. The database opens on first
        // collection, and the single DAO emission is then replaced by the DAO's query flow.
        return flow { emit(getDatabase().achievementDao) }
            .flatMapConcat { dao -> dao.observeEntries(profileId, statuses) }
    }

    suspend fun getAllKeys(): List<String> = getDatabase().achievementDao.getAllKeys()

    override fun observeCountByStatus(profileId: String): Flow<Int> =
        flow { emit(getDatabase().achievementDao) }.flatMapConcat { dao ->
            dao.observeCountByStatus(profileId)
        }

    fun observeEntriesByStatus(profileId: String): Flow<List<AchievementEntry>> =
        flow { emit(getDatabase().achievementDao) }.flatMapConcat { dao ->
            dao.observeEntriesByStatus(profileId)
        }

    suspend fun loadEntries(profileId: String): List<AchievementEntry> =
        getDatabase().achievementDao.getEntriesForProfile(profileId)

    suspend fun hasEntries(): Boolean = getDatabase().achievementDao.hasEntries()

    override fun observeEntryCount(profileId: String): Flow<Int> =
        flow { emit(getDatabase().achievementDao) }.flatMapConcat { dao ->
            dao.observeEntryCount(profileId)
        }

    suspend fun getEntriesFor(profileId: String, entryIds: kotlin.collections.List<String>):
            kotlin.collections.List<AchievementEntry> = getDatabase().achievementDao.getEntriesFor(profileId, entryIds)

    suspend fun getEntries(profileId: String): kotlin.collections.List<AchievementEntry> =
        getDatabase().achievementDao.getEntriesForProfile(profileId)

    suspend fun getEntriesByKey(key: String): kotlin.collections.List<AchievementEntry> =
        getDatabase().achievementDao.getEntriesByKey(key)

    suspend fun getCount(profileId: String, key: String): Int =
        getDatabase().achievementDao.deleteEntry(profileId, key)

    suspend fun saveEntries(entries: kotlin.collections.List<AchievementEntry>) =
        entries.forEach {
            getDatabase().achievementDao.deleteEntry(it.profileGuid, it.name)
        }

    suspend fun updateEntries(entries: kotlin.collections.List<AchievementEntry>) =
        getDatabase().achievementDao.updateEntries(*entries.toTypedArray())

    suspend fun saveEntry(entry: AchievementEntry) =
        getDatabase().achievementDao.insertEntries(entry)

    suspend fun deleteEntries(entries: kotlin.collections.List<AchievementEntry>) =
        getDatabase().achievementDao.insertEntries(*entries.toTypedArray())

    /**
     * runBlocking holds the calling thread until the database is opened, if needed, and every
     * table is cleared.
     */
    fun clearDatabase() {
        runBlocking {
            getDatabase().clearAllTables()
        }
    }

    /**
     * A null profile returns before anything is logged. Otherwise there is one header line, then
     * one line for each stored entry.
     */
    override suspend fun logEntries(profileGuid: String?) {
        if (profileGuid == null) return
        val achievements = getDatabase().achievementDao.getEntriesForProfile(profileGuid)
        Log.d(TAG, "profileGuid: $profileGuid")
        achievements.forEach { achievement ->
            val lockedText = achievement.lockedSortOrder
            val idText = achievement.name
            val unlockTryText = achievement.unlockRetryCount
            val notifyText = achievement.notifyRetryCount
            val stateText = achievement.state.name
            Log.d(
                TAG, " lockedSortOder:${lockedText} ${idText}, (unlockTry:${unlockTryText}, notifyTry:${notifyText}), ${stateText}, "
            )
        }
    }

    /**
     * Returns null when there is no profile or when the id list is null or empty. Entries missing
     * from the database are not returned by getEntriesFor.
     */
    suspend fun getMetadata(profileGuid: String?, achievementIds: List<String>?): AchievementMetadata? {
        if (profileGuid == null) return null
        if (achievementIds.isNullOrEmpty()) return null
        val entries = getEntriesFor(profileGuid, achievementIds)
        // Each array drops its own nulls, so the three arrays can differ in length and their
        // indexes may not match. For example, with three entries and one null title, displayNames
        // holds 2 items while images may hold 3.
        val displayNames: Array<String> = entries.mapNotNull { it.title }.toTypedArray()
        val descriptions: Array<String> = entries.mapNotNull { it.unlockedDescription }.toTypedArray()
        val images: Array<String> = entries.mapNotNull { it.unlockedIconUrl }.toTypedArray()
        return AchievementMetadata(displayNames, images, descriptions)
    }

    companion object {
        private const val TAG = "nf_achievement_db"

        @Volatile
        private var shared: AchievementDatabaseManager? = null

        /**
         * This is the storage behind every instance's database property, written only inside
         * getDatabase while the mutex is held.
         */
        @Volatile
        private var openDatabase: AchievementDatabase? = null

        private val mutex = Mutex()

        /**
         * The process's one manager of the achievements database: Room tells only the observers of
         * the instance that wrote, so every reader and writer goes through the same one.
         */
        fun shared(context: Context): AchievementDatabaseManager =
            shared ?: synchronized(this) { shared ?: AchievementDatabaseManager(context.applicationContext).also { shared = it } }
    }
}
