/*
 * Looks up one social player by handle for the current player. The player id comes from the
 * UserAgent, and the network call runs on the IO dispatcher. Any returned player is written to the
 * local database, and the service result is then mapped into a NetflixResult. Without a current
 * player id, no request is made and an error result is returned.
 */
package com.netflix.games.social.repository

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.validation.SocialValidator
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialService
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlayerLookup(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val socialService: SocialService,
    private val validator: SocialValidator
) {

    /**
     * Delegates straight to getPlayerByHandle, so both names behave identically.
     */
    suspend fun fetch(handle: String) = getPlayerByHandle(handle)

    suspend fun getPlayerByHandle(handle: String): NetflixResult<SocialPlayerModel> {
        val ucid = userAgent?.currentPlayerId

        if (ucid != null) {
            return withContext(Dispatchers.IO) {
                val result = socialService.fetchPlayerByHandle(ucid, handle)
                // Only a non-null payload is cached, but the mapped result is returned either way,
                // so a failed fetch still reaches the caller.
                result.data?.let {
                    databaseManager.insertServerEntry(it)
                }
                SocialResultMapper.toPlayer(result)
            }
        }

        Log.error(
            "OperationGetIncomingInvites",
            "Profile ucid not found when attempting to get the player by handle"
        )
        return NetflixResult.withError(
            -3,
            "Profile ucid not found"
        )
    }
}

internal typealias SocialResultMapper = com.netflix.games.social.operations.SocialResultMapper

internal val UserAgent.currentPlayerId get() = getCurrentPlayerId()

internal val UserAgent.currentProfileGuid get() = getCurrentProfileGuid()
