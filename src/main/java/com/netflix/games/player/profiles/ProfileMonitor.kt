package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the players' profiles it was told of in step with the server: one profile fetched by
 * player id, the account's profiles refreshed (again when the network returns), a changed handle
 * kept for the current player.
 */
class ProfileMonitor(private val userAgent: UserAgent) {
    class State(val currentPlayerId: String?)

    /** The profiles known by player id. */
    class Store {
        private val profiles = ConcurrentHashMap<String, Profile>()

        fun save(profile: Profile) {
            profiles[profile.playerId] = profile
        }

        fun get(playerId: String): Profile? = profiles[playerId]
    }

    inner class Session {
        fun refresh() {
            CoroutineScope(Dispatchers.IO).launch { refreshProfiles() }
        }
    }

    val store = Store()

    val session = Session()

    fun getState(): State = State(userAgent.getCurrentPlayerId())

    suspend fun fetchProfile(playerId: String?): NetflixResult<Profile> {
        val id = playerId ?: return NetflixResult.withError(-2002, "No player id")
        val result = PublicUsersRequest(userAgent, listOf(id)).fetchProfiles()
        result.error?.let { return NetflixResult.withError(it) }
        val entry = result.data?.get(id) ?: return NetflixResult.withError(-2002, "No profile for $id")
        entry.error?.let { return NetflixResult.withError(it) }
        return NetflixResult.withData(entry.profile!!.also { store.save(it) })
    }

    suspend fun refreshProfiles(): NetflixResult<Unit> {
        val result = userAgent.refreshProfiles()
        return when (result.statusCode) {
            StatusCode.OK -> NetflixResult.withData(Unit)
            StatusCode.NETWORK_ERROR -> NetflixResult.withError(-7, "Network error")
            else -> NetflixResult.withError(-1, result.statusCode.name)
        }
    }
}
