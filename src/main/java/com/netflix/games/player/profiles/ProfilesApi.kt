/*
 * getCurrentProfile returns at once, as a NetflixResult that may hold null; the other lookups and
 * the language changes answer through a Callback.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/**
 * The player's own profile, other players' profiles and profile events.
 */
public interface ProfilesApi {
    public fun getCurrentProfile(): NetflixResult<CurrentProfile?>

    /**
     * The map is keyed by player id.
     */
    public fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>)

    public fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>)

    public fun resetPreferredLanguage(callback: Callback<String>)

    public fun registerEventHandler(handler: ProfileEventHandler)

    public fun unregisterEventHandler(handler: ProfileEventHandler)
}
