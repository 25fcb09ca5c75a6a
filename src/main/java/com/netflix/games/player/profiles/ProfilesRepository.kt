package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** Other players' profiles by player id, the preferred language on the server, and profile events. */
interface ProfilesRepository {
    suspend fun getProfiles(ids: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>>

    suspend fun setPreferredLanguage(preferredLanguage: String): NetflixResult<String>

    suspend fun resetPreferredLanguage(): NetflixResult<String>

    fun addEventHandler(handler: ProfileEventHandler)

    fun removeEventHandler(handler: ProfileEventHandler)
}
