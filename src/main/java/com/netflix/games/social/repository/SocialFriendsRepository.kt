/*
 * Keeps the current player's CONNECTED friend list in the local database and exposes it to
 * readers. Readers observe friendsFlow, which emits from the database. refreshFriends and
 * fetchMyFriends both pull the list from the service with the same tag and write it to the
 * database under the player id, so collectors of the flow see the update.
 */
package com.netflix.games.social.repository

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.validation.SocialValidator
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialService
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

internal class SocialFriendsRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val socialService: SocialService,
    private val tag: String,
    private val validator: SocialValidator,
) {

    /**
     * Falls back to a flow holding a single empty list when there is no current player id or the
     * database gives no flow, so collectors never receive null.
     */
    fun friendsFlow(): Flow<List<SocialPlayerModel>> {
        val ucid = userAgent?.currentPlayerId ?: return flowOf(emptyList())
        return databaseManager.getSocialPlayersFlow(ucid, SocialRelationship.CONNECTED)
            ?: flowOf(emptyList())
    }

    /**
     * Does nothing without both ids, and unlike fetchMyFriends it neither logs nor reports an
     * error.
     */
    suspend fun refreshFriends() {
        val ucid = userAgent?.currentPlayerId ?: return
        val pgdid = userAgent.currentProfileGuid ?: return

        fetchAndStore(pgdid, ucid)
    }

    private suspend fun fetchAndStore(pgdid: String, ucid: String) {
        // Sync is skipped when the validator rejects it
        if (!validator.canSync()) return

        val result = socialService.fetchFriends(pgdid, ucid, tag)
        result.data?.let {
            databaseManager.insertServerList(ucid, it, SocialRelationship.CONNECTED)
        }
    }

    /**
     * Works like refreshFriends but runs on the IO dispatcher, has no validator check, and returns
     * the mapped result to the caller.
     */
    suspend fun fetchMyFriends(): NetflixResult<List<SocialPlayerModel>> {
        val ucid = userAgent?.currentPlayerId
        val pgdid = userAgent?.currentProfileGuid

        if (ucid != null && pgdid != null) {
            return withContext(Dispatchers.IO) {
                val result = socialService.fetchFriends(pgdid, ucid, tag)
                result.data?.let {
                    databaseManager.insertServerList(
                        ucid,
                        it,
                        SocialRelationship.CONNECTED
                    )
                }
                SocialResultMapper.toPlayerList(result)
            }
        }

        Log.error(
            "OperationGetIncomingInvites",
            "Profile ucid not found when attempting to get my friends"
        )

        return NetflixResult.withError(
            -3,
            "Profile ucid not found"
        )
    }
}
