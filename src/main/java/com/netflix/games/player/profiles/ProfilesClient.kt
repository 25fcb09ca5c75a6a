package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The signed-in player's current profile, and the language chosen for it. */
interface ProfilesClient {
    fun currentProfile(): NetflixResult<CurrentProfile?>

    fun saveLanguage(language: String)
}
