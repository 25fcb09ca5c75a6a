/*
 * Adapts a social repository to callback-style calls. Each fetch or remove method launches a
 * coroutine in this object's own scope, which runs on Dispatchers.IO unless another context is
 * passed in. There it awaits the repository result, passes it through logResult, then switches to
 * the main dispatcher to deliver it. Modal methods launch directly on the main dispatcher and
 * return nothing, while handler registration is forwarded synchronously.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.metrics.MetricsLogger
import com.netflix.games.logging.Logger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.Profile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A concrete implementation of [SocialApi].
 */
class SocialApiImpl internal constructor(
    private val builder: SocialRepository,
    override val store: Logger,
    override val logTag: String = "nf_socialApiImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : MetricsLogger, SocialApi, CoroutineScope {
    override fun getFriends(callback: Callback<List<Profile>>) {
        logDebug("listFriendships(callback=$callback)")
        launch {
            val result = builder.getFriends().logResult()
            // The callback runs on the main dispatcher, and only after the repository call has
            // completed.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun removeFriend(playerId: String, callback: Callback<String>) {
        logDebug("removeFriend(callback=$callback)")
        launch {
            val result = builder.removeFriend(playerId).logResult()
            withContext(Dispatchers.Main) {
                // Error code -6109 is replaced by -8004 and -6103 by -8003, each paired with its
                // string from ErrorCodes. Any other result, success included, passes through
                // unchanged, and a null error matches neither check.
                if (result.error?.code == -6109) {
                    callback.onResult(NetflixResult.withError(-8004, ErrorCodes.getErrorString(-8004)))
                } else if (result.error?.code == -6103) {
                    callback.onResult(NetflixResult.withError(-8003, ErrorCodes.getErrorString(-8003)))
                } else {
                    callback.onResult(result)
                }
            }
        }
    }

    override fun showSocialModal(playerId: String) {
        // This runs on the main dispatcher rather than the scope's default context, and the method
        // returns before the modal call runs.
        launch(Dispatchers.Main) {
            builder.showSocialModal(playerId)
        }
    }

    override fun showBlockPlayerModal(playerId: String) {
        launch(Dispatchers.Main) {
            builder.showBlockPlayerModal(playerId)
        }
    }

    override fun showReportPlayerModal(playerId: String) {
        launch(Dispatchers.Main) {
            builder.showReportPlayerModal(playerId)
        }
    }

    /**
     * Unlike the other methods, registration happens synchronously on the caller's thread.
     */
    override fun registerEventHandler(handler: SocialEventHandler) {
        builder.registerEventHandler(handler)
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) {
        builder.unregisterEventHandler(handler)
    }

    companion object;
    override fun getBlocks(callback: Callback<List<Profile>>) {
        launch {
            // This uses the same launch-then-main delivery as getFriends, but writes no debug log
            // first.
            val result = builder.getBlockedPlayers().logResult()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>) {
        logDebug("getPlayersPresence(playerIds=$playerIds, callback=$callback)")
        launch {
            // The map is delivered as returned, and its keys are not checked against playerIds.
            val result = builder.getPlayersPresence(playerIds).logResult()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }
}
