/*
 * Serves the current player's incoming friend invites as a database-backed flow, as a config-gated
 * refresh that only writes to the database, and as a one-shot fetch that stores and returns them.
 * Each call reads the player id from the user agent anew. Both write paths store under the profile
 * id and INCOMING_INVITE, the same key the flow reads.
 */
package com.netflix.games.social.operations

import android.content.Context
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

internal class IncomingInvites (
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val service: SocialNetworkService,
    private val config: SocialConfig,
) {

    fun incomingInvitesFlow(): Flow<List<SocialPlayer>> {
        // With no user agent or no player id, flowOf emits one empty list and completes, so a
        // collector started then never sees later invites.
        return userAgent?.currentPlayerId
            ?.let { profileId ->
                databaseManager.getSocialPlayersFlow(
                    profileId,
                    SocialRelationship.INCOMING_INVITE,
                )
            }
            ?: flowOf(emptyList())
    }

    suspend fun refreshIncomingInvites() {
        // A missing player id ends the refresh silently, with no log and no network call.
        val profileId = userAgent?.currentPlayerId
        if (profileId == null) {
            return
        }

        storeIncomingInvites(profileId, context, databaseManager, service)
    }

    suspend fun getIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        val profileId = userAgent?.currentPlayerId
        if (profileId == null) {
            Log.error(
                TAG,
                "Profile ucid not found when attempting to get incoming invites",
            )
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        // Unlike the refresh path, this fetch ignores config.isEnabled() and runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            val incomingInvites = service.fetchIncomingInvites(profileId)

            // The list is stored only when the response has data; on an error result the database
            // stays as it was and the error still reaches the mapper.
            incomingInvites.data?.let {
                databaseManager.insertServerList(
                    profileId,
                    it,
                    SocialRelationship.INCOMING_INVITE,
                )
            }

            // The mapper drops entries without a handle, so the returned list can be shorter than
            // the stored one.
            SocialResultMapper.mapListResult(incomingInvites)
        }
    }

    private suspend fun storeIncomingInvites(
        profileId: String,
        context: Context,
        databaseManager: SocialDatabaseManager,
        service: SocialNetworkService,
    ) {
        // The background refresh only runs when the config allows it
        if (!config.isEnabled()) {
            return
        }

        val incomingInvites = service.fetchIncomingInvites(profileId)
        incomingInvites.data?.let {
            databaseManager.insertServerList(
                profileId,
                it,
                SocialRelationship.INCOMING_INVITE,
            )
        }
    }

    companion object {
        private const val TAG: String = "OperationGetIncomingInvites"
    }
}
