/*
 * Serves the current player's suggested friends as a database-backed flow and as a one-shot fetch
 * that stores the server list under SUGGESTED before returning it as SocialPlayer objects. The
 * player id is read from the user agent on every call, and without it both paths fall back to an
 * empty or error result.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.config.SocialConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkService
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class SuggestedFriends (
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val service: SocialNetworkService,
    private val config: SocialConfig,
) {

    fun suggestedFriendsFlow(): Flow<List<SocialPlayer>> {
        // Without a player id this emits one empty list and completes instead of following the
        // database.
        return userAgent?.currentPlayerId
            ?.let { profileId ->
                databaseManager.getSocialPlayersFlow(
                    profileId,
                    SocialRelationship.SUGGESTED,
                )
            }
            ?: flowOf(emptyList())
    }

    suspend fun getSuggestedFriends(): NetflixResult<List<SocialPlayer>> {
        val profileId = userAgent?.currentPlayerId
        if (profileId == null) {
            Log.error(
                TAG,
                "Profile ucid not found when attempting to get suggested friends",
            )
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        // The fetch and database write run on the IO dispatcher, and the config field is not
        // consulted.
        return withContext(Dispatchers.IO) {
            val suggestedFriends = service.fetchSuggestedFriends(profileId)

            // Stored only when data is present; error results leave the stored list untouched and
            // pass on through the mapper.
            suggestedFriends.data?.let {
                databaseManager.insertServerList(profileId, it, SocialRelationship.SUGGESTED)
            }

            SocialResultMapper.mapListResult(suggestedFriends)
        }
    }

    companion object {
        private const val TAG: String = "OperationGetSuggestedFriends"
    }
}
