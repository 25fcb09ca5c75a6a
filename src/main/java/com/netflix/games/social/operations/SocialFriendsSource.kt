/*
 * Fetches the current player's friends from the network on the IO dispatcher, stores any returned
 * data in the local database and converts the network result into a NetflixResult. When no current
 * player id is available, no request is made and an error result is returned instead.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SocialFriendsSource(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val database: SocialDatabaseManager,
    private val fetcher: SocialNetworkClient
) {
    suspend fun fetchFriends(operationName: String?): NetflixResult<SocialPlayer> {
        val myProfileId = userAgent?.getCurrentPlayerId()

        if (myProfileId != null) {
            return withContext(Dispatchers.IO) {
                val result = fetcher.requestFriends(myProfileId, operationName)
                // Persist the server data before handing the result on
                result.data?.let { database.insertServerEntry(it) }
                ResultConverter.convert(result)
            }
        } else {
            Log.e("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            // Error code -3 is returned without touching the network or the database.
            return NetflixResult.withError(-3, "Profile ucid not found")
        }
    }
}
