/*
 * Keeps a Room social-player database behind a mutex and routes game events and player actions
 * into its DAO. getDatabase builds the encrypted database on first use, and deletes the stored
 * file first when the encryption key is absent. Every other call reaches the DAO through
 * accessDatabase. Player actions work out a new relationship and notification state, then go
 * through record, which hands the old and new entries plus socialEventHandler to the DAO. The Flow
 * getters open the database only when collected. resetDatabase and close block the calling thread,
 * and after close the next access builds the database again.
 */
package com.netflix.games.social.db

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.Room
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.e.SocialNotificationData as SocialNotification
import com.netflix.games.social.network.SocialPlayerServerEntry as Player
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.storage.encryption.DatabaseEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SocialDatabaseManager(
    private val context: Context,
    private val socialEventHandler: SocialEventHandler,
    private val currentGameIdProvider: suspend () -> Int? = { NGPlatformSession?.getCurrentGameId() }
) : SocialDatabaseEventsApi, SocialDbServiceApi {
    // Guards every read and write of socialDatabase. kotlinx Mutex is not reentrant, so
    // getDatabase must never be reached while this lock is held.
    private val mutex = Mutex()

    // Null until getDatabase first runs, and null again after close.
    @VisibleForTesting
    var socialDatabase: SocialDatabase? = null

    // These DAO-taking getters only forward to the DAO given, and open nothing themselves.
    suspend fun getSocialPlayers(
        dao: SocialDao,
        searchTerm: String,
        relationship: SocialRelationship
    ): Flow<List<SocialPlayer>> = dao.getSocialPlayersFlow(searchTerm, relationship)

    suspend fun getSocialPlayer(dao: SocialDao, ucid: String, tag: String): Flow<SocialPlayer?> = dao.getSocialPlayerFlow(ucid, tag)
    suspend fun getSocialPlayerByHandle(dao: SocialDao, handle: String, tag: String): Flow<SocialPlayer?> = dao.getSocialPlayerByHandleFlow(handle, tag)

    // The key check runs only while no instance is held, so a key that disappears later is not
    // noticed until close clears the instance.
    suspend fun getDatabase(): SocialDatabase {
        mutex.withLock {
            // Clear the database if its key is missing, then create it if it hasn't been created yet.
            if (socialDatabase == null && !databaseSecurity.hasKey()) {
                Log.d(TAG, "Database key not found. Clear social player database.")
                // Drops any file left from before, so Room builds a new one rather than opening
                // the old one without its key.
                context.deleteDatabase(_databaseName)
            }

            // Reuses the open instance, or builds one on the first call or after close.
            socialDatabase = socialDatabase ?: createDatabase(context)
            return socialDatabase as SocialDatabase
        }
    }

    suspend fun getNotificationsFlow(dao: SocialDao, gameTaskId: String): Flow<List<SocialNotification>> =
        dao.getNotificationsFlow(gameTaskId)

    // Opens the database on first use; access is serialized by the mutex.
    private suspend fun accessDatabase(): SocialDatabase = withContext(Dispatchers.IO) {
        // Building the database can touch disk, so it is moved off the caller's thread.
        getDatabase()
    }

    // Blocks the calling thread until the tables are emptied. It keeps the instance open, and it
    // does nothing if the database was never opened.
    @Throws(InterruptedException::class)
    fun resetDatabase() {
        runBlocking {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    socialDatabase?.clearAllTables()
                }
            }
        }
    }

    @Throws(InterruptedException::class)
    fun close() {
        // Runs on the caller's thread. Nulling the field makes the next access rebuild the
        // database and recheck the key.
        runBlocking {
            mutex.withLock {
                socialDatabase?.close()
                socialDatabase = null
            }
        }
    }

    suspend fun printDbForLog(profileUcid: String?, source: String? = null) {
        // With no profile there is nothing to print, and the database is not opened.
        if (profileUcid == null) return
        accessDatabase().socialPlayerDao().getAllEntries(profileUcid)
            .also { list ->
                Log.d(TAG, "------------------------------------------------")
                Log.d(TAG, "CurrentProfile: $profileUcid, entries.size = ${list.size}, source = $source")
                list.forEach { entry -> Log.d(TAG, "${entry.ucid} : ${entry.handle} - ${entry.relationship}, ${entry.notificationState}  <--  ${entry.profileUcid} ") }
            }
    }

    suspend fun blockPlayer(entry: SocialPlayerEntry) {
        // scrubToDefault first, then BLOCKED, whatever the relationship was before.
        record(entry, entry.scrubToDefault().copy(relationship = SocialRelationship.BLOCKED))
    }

    suspend fun unblockPlayer(entry: SocialPlayerEntry) {
        record(entry, entry.scrubToDefault().copy(relationship = SocialRelationship.NONE))
    }

    suspend fun invitePlayer(entry: SocialPlayerEntry) {
        // Unlike blocking, this keeps the entry's other fields and lets the current relationship
        // decide the next one.
        val newRelationship = entry.relationship.onRelationshipEvent(SocialRelationship.OUTGOING_INVITE)
        record(entry, entry.copy(relationship = newRelationship))
    }

    suspend fun acceptIncomingInvite(entry: SocialPlayerEntry) {
        val newRelationship = entry.relationship.onRelationshipEvent(SocialRelationship.CONNECTED)
        record(entry, entry.copy(relationship = newRelationship))
    }

    suspend fun rejectPlayerInvite(entry: SocialPlayerEntry) {
        val newRelationship = entry.relationship.onRejectInvite()
        // The notification state follows the new relationship. For example,
        // NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED stays only if the result is CONNECTED, and
        // otherwise becomes NONE. The two acknowledged states are kept.
        val newNotificationState = entry.notificationState.onRejectInvite(newRelationship)
        record(entry,
            entry.scrubToDefault().copy(
                relationship = newRelationship,
                notificationState = newNotificationState
            )
        )
    }

    suspend fun removeFriendship(entry: SocialPlayerEntry) {
        val newRelationship = entry.relationship.onRelationshipEvent(SocialRelationship.NONE)
        record(entry,
            entry.scrubToDefault().copy(relationship = newRelationship)
        )
    }

    // Same steps as removeFriendship: the NONE transition plus scrubbed fields.
    suspend fun reportPlayer(entry: SocialPlayerEntry) {
        val newRelationship = entry.relationship.onRelationshipEvent(SocialRelationship.NONE)
        record(entry,
            entry.scrubToDefault().copy(relationship = newRelationship)
        )
    }

    /**
     * Stores a player's entry changed by the current player's own action; the game's handler hears
     * the change as it hears a server list's (a friend added or removed, a block added or removed).
     * The DAO's insert blocks, so it runs on the IO dispatcher, off the caller's (a view model's main) thread.
     */
    private suspend fun record(entry: SocialPlayerEntry, updated: SocialPlayerEntry) = withContext(Dispatchers.IO) {
        accessDatabase().socialPlayerDao().insertAndTriggerOnUpdate(updated, entry, socialEventHandler, false, currentGameIdProvider)
    }

    override suspend fun getAllEntries(profileUcid: String) = accessDatabase().socialPlayerDao().getAllEntries(profileUcid)

    override suspend fun printDb(currentProfile: UserProfile) {
        accessDatabase().socialPlayerDao().printAll(currentProfile)
    }

    // Each read builds a new cold flow that opens the database on collection and emits the DAO
    // once. So flatMapConcat below yields just that DAO query's flow.
    private val daoFlow: Flow<SocialDao>
        get() = flow {
            emit(accessDatabase().socialPlayerDao())
        }

    fun getSocialPlayersFlow(
        profileUcid: String,
        socialRelationship: SocialRelationship
    ): Flow<List<SocialPlayer>> = daoFlow.flatMapConcat {
        it.getSocialPlayersFlow(profileUcid, socialRelationship)
    }

    fun getSocialPlayerByHandleFlow(profileUcid: String, handle: String): Flow<SocialPlayer?> = daoFlow.flatMapConcat {
        it.getSocialPlayerByHandleFlow(profileUcid, handle)
    }

    fun getSocialPlayerFlow(profileUcid: String, playerUcid: String): Flow<SocialPlayer?> = daoFlow.flatMapConcat {
        it.getSocialPlayerFlow(profileUcid, playerUcid)
    }

    suspend fun insertServerList(
        profileUcid: String,
        friends: List<Player>,
        serverListType: SocialRelationship
    ) {
        // serverListType tells the DAO which relationship this list came from, for example the
        // friends list.
        accessDatabase().socialPlayerDao().insertServerList(
            profileUcid,
            friends,
            socialEventHandler,
            serverListType,
            currentGameIdProvider
        )
    }

    suspend fun insertServerEntry(player: Player) {
        accessDatabase().socialPlayerDao().insertServerEntry(
            player,
            socialEventHandler,
            currentGameIdProvider
        )
    }

    suspend fun updateEntry(player: SocialPlayerEntry) {
        // Writes the entry as is, with no event handler or game id passed, so no change is
        // reported.
        accessDatabase().socialPlayerDao().insertEntry(player)
    }

    override suspend fun getSocialPlayerEntry(profileUcid: String, ucid: String): SocialPlayerEntry? {
        return accessDatabase().socialPlayerDao().getEntry(profileUcid, ucid)
    }

    suspend fun getNotifications(profileUcid: String): List<SocialNotification> {
        // Dumps every entry for the profile to the log before each read.
        printDbForLog(profileUcid, "getNotifications")
        return accessDatabase().socialPlayerDao().getNotifications(profileUcid)
    }

    fun getNotificationsFlow(profileUcid: String): Flow<List<SocialNotification>> = daoFlow.flatMapConcat {
        it.getNotificationsFlow(profileUcid)
    }

    // The list must be non-empty, because the log line reads its first item.
    suspend fun setNotified(profileUcid: String, socialNotifications: List<SocialNotification>) {
        val size = socialNotifications.size
        val kind = socialNotifications[0].notificationType
        val metric = socialNotifications[0].socialPlayer
        Log.d(TAG, "onNotified $size, $kind:$metric")
        accessDatabase().socialPlayerDao().onNotified(
            profileUcid,
            socialNotifications,
            socialEventHandler,
            currentGameIdProvider
        )
    }

    suspend fun getUnacknowledgedNotifications(profileUcid: String) = accessDatabase().socialPlayerDao().getUnacknowledgedNotifications(profileUcid)

    override suspend fun updateOnNrtsRelationEvent(
        profileUcid: String,
        ucid: String,
        newRelationship: SocialRelationship
    ) = accessDatabase().socialPlayerDao().updateOnNrtsRelationshipEvent(
        profileUcid,
        ucid,
        newRelationship,
        socialEventHandler,
        currentGameIdProvider
    )

    override suspend fun updateOnNrtsPresenceEvent(
        profileUcid: String,
        ucid: String,
        presenceStatus: PresenceStatus,
        updatedAt: Long,
        gameId: Int?
    ) = accessDatabase().socialPlayerDao().updateOnNrtsPresenceEvent(
        profileUcid,
        ucid,
        presenceStatus,
        updatedAt,
        gameId,
        socialEventHandler,
        currentGameIdProvider
    )

    private val _databaseName = "social_db"
    private val _dbEncryptionKeyName = "social_db_encryption_key"
    // Holds the key under _dbEncryptionKeyName. The same object answers hasKey in getDatabase and
    // applies encryption in createDatabase.
    private val databaseSecurity = DatabaseEncryption(context, _dbEncryptionKeyName)

    private fun createDatabase(context: Context): SocialDatabase = Room.databaseBuilder(
        context,
        SocialDatabase::class.java,
        _databaseName,
    ).run {
        // If the schema version changes without a migration, Room drops and recreates the tables,
        // so stored entries are lost.
        databaseSecurity.applyEncryption(this)
            .fallbackToDestructiveMigration()
            .build()
    }

    companion object {
        const val TAG = "nf_socialDbManager"
    }
}
