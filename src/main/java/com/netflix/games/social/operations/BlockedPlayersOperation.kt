/*
 * Keeps the current player's blocked list in step between the social API and the local database.
 * Reads come from a database-backed Flow, so anyone collecting blockedPlayers sees whatever
 * refreshBlockedPlayers or getBlockedPlayers later write there. Both write paths fetch with the
 * shared label and store the list under the BLOCKED relationship. getBlockedPlayers also returns
 * the fetched result to its caller. Each call reads the player id from userAgent afresh.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.config.SocialFeatureConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialApiClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class BlockedPlayersOperation(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDatabaseManager: SocialDatabaseManager,
    private val socialApiClient: SocialApiClient,
    private val label: String,
    private val config: SocialFeatureConfig
) {
    companion object {
        private const val TAG = "OperationBlockedPlayers"
    }

    fun blockedPlayers(): Flow<List<SocialPlayer>> {
        val profileUcid = userAgent?.currentPlayerId
        if (profileUcid == null) {
            // With no player id, or a null Flow from the manager, collectors get one empty list
            // and no later updates.
            return flowOf(emptyList())
        }
        return socialDatabaseManager.getSocialPlayersFlow(profileUcid, SocialRelationship.BLOCKED)
            ?: flowOf(emptyList())
    }

    suspend fun refreshBlockedPlayers() {
        // A missing player id makes the refresh a silent no-op with no error reported.
        val profileUcid = userAgent?.currentPlayerId ?: return
        fetchAndStoreBlockedPlayers(
            playerId = profileUcid,
            context = context,
            socialDatabaseManager = socialDatabaseManager,
            socialApiClient = socialApiClient
        )
    }

    // Skipped entirely when the feature is disabled; the server list replaces the stored blocked list.
    private suspend fun fetchAndStoreBlockedPlayers(
        playerId: String,
        context: Context,
        socialDatabaseManager: SocialDatabaseManager,
        socialApiClient: SocialApiClient
    ) {
        if (!config.isEnabled()) return
        
        val result = socialApiClient.fetchBlockedPlayers(playerId, label)
        // When data is null, the stored blocked list is left as it was.
        result.data?.let { socialPlayers ->
            socialDatabaseManager.insertServerList(
                playerId, 
                socialPlayers, 
                SocialRelationship.BLOCKED
            )
        }
    }

    suspend fun getBlockedPlayers(): NetflixResult<List<SocialPlayer>> {
        val profileUcid = userAgent?.currentPlayerId
        if (profileUcid == null) {
            Log.warn(TAG, "Profile ucid not found when attempting to get blocked players")
            return NetflixResult.withError(-3, "Profile ucid not found")
        } else {
            // This path does not check config, and it moves the network and database work onto the
            // IO dispatcher. refreshBlockedPlayers runs on the caller's dispatcher.
            return withContext(Dispatchers.IO) {
                val result = socialApiClient.fetchBlockedPlayers(profileUcid, label)
                result.data?.let {
                    socialDatabaseManager.insertServerList(profileUcid, it, SocialRelationship.BLOCKED)
                }
                // The result is converted only after any returned list has been stored.
                result.toSocialPlayersResult()
            }
        }
    }
}
