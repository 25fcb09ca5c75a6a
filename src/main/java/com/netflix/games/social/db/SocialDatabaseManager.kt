package com.netflix.games.social.db

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.Room
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val SOCIAL_DB_MANAGER_TAG = "nf_socialDbManager"

/**
 * Keeps at most one open SocialDatabase per manager; the mutex makes concurrent getDatabase
 * callers share that instance instead of each building one.
 */
internal class SocialDatabaseManager(private val context: Context, private val _databaseName: String) {
    private val databaseSecurity = SocialDatabaseSecurity(context)
    private val mutex = Mutex()

    @VisibleForTesting
    var socialDatabase: SocialDatabase? = null

    /**
     * These query helpers use the DAO they are given and never call getDatabase, so callers must
     * obtain the DAO from an opened database first.
     */
    suspend fun getSocialPlayers(
        dao: SocialDao,
        searchTerm: String,
        relationship: SocialRelationship
    ): Flow<List<SocialPlayer>> = dao.getSocialPlayersFlow(searchTerm, relationship)

    suspend fun getSocialPlayer(dao: SocialDao, ucid: String, tag: String): Flow<SocialPlayer> = dao.getSocialPlayerFlow(ucid, tag)
    suspend fun getSocialPlayerByHandle(dao: SocialDao, handle: String, tag: String): Flow<SocialPlayer> = dao.getSocialPlayerByHandleFlow(handle, tag)

    suspend fun getDatabase(): SocialDatabase {
        mutex.withLock {
            // Clear the database if its key is missing, then create it if it hasn't been created yet.
            if (socialDatabase == null && !databaseSecurity.hasDatabaseKey()) {
                Log.d(SOCIAL_DB_MANAGER_TAG, "Database key not found. Clear social player database.")
                // The key check runs only before the first open; once socialDatabase is set, a
                // missing key is not checked again.
                context.deleteDatabase(_databaseName)
            }

            // createDatabase runs inside the lock, so two racing callers never build two Room
            // instances.
            socialDatabase = socialDatabase ?: createDatabase(context)
            return socialDatabase as SocialDatabase
        }
    }

    private fun createDatabase(context: Context): SocialDatabase {
        return databaseSecurity.getEncryptedFactory()?.let { openHelperFactory ->
            Log.d(SOCIAL_DB_MANAGER_TAG, "Creating encrypted social player database...")
            Room.databaseBuilder(context, SocialDatabase::class.java, _databaseName)
                .openHelperFactory(openHelperFactory).build()
        } ?: run {
            Log.d(SOCIAL_DB_MANAGER_TAG, "Unable to encrypt social player database. Clearing database...")
            // The existing file is deleted so the unencrypted database always starts empty rather
            // than reusing a file written through the encrypted helper.
            context.deleteDatabase(_databaseName)
            Log.d(SOCIAL_DB_MANAGER_TAG, "Creating unencrypted social player database.")
            Room.databaseBuilder(context, SocialDatabase::class.java, _databaseName).build()
        }
    }

    suspend fun getNotificationsFlow(dao: SocialDao, gameTaskId: String): Flow<List<SocialNotification>> =
        dao.getNotificationsFlow(gameTaskId)
}
