/*
 * Fetches the current player's outgoing invites from the server and stores them in the database as
 * OUTGOING_INVITE relationships. syncOutgoingInvites resolves the player id and passes it to
 * insertServerList. insertServerList checks the feature gate before making any network call.
 */
package com.netflix.games.social.a

import android.content.Context
import com.netflix.games.config.FeatureGate
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.mediaclient.service.user.UserAgent

internal class OutgoingInviteSync(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val database: SocialDatabaseManager,
    private val diffFetcher: SocialNetworkClient,
    private val featureGate: FeatureGate
) {
    companion object {
    }

    // Fetches the player's outgoing invites and stores them in the database when the feature is enabled
    private suspend fun insertServerList(gamePlayerId : String, context: Context, database : SocialDatabaseManager, diffFetcher: SocialNetworkClient) {
        // With the gate off, neither the network nor the database is touched.
        if (!featureGate.isEnabled()) {
            return
        }

        // A null data result returns before the database call, so nothing is inserted.
        val relationships = diffFetcher.fetchOutgoingInvites(gamePlayerId).data ?: return
        database.insertServerList(gamePlayerId, relationships, SocialRelationship.OUTGOING_INVITE)
    }

    suspend fun syncOutgoingInvites()
    {

        // A null user agent or player id ends the sync without fetching anything.
        val gamePlayerId = userAgent?.currentPlayerId ?: return
        insertServerList(gamePlayerId, context, database, diffFetcher)
    }

}

internal val UserAgent.currentPlayerId get() = getCurrentPlayerId()
