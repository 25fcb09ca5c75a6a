/*
 * Adapts profile operations to callback-style calls. The current profile is read synchronously
 * from profilesClient, while profile lookups and language changes run as coroutines launched in
 * this scope, on Dispatchers.IO by default, against the repository. Each result passes through
 * logIfError, and the launched operations deliver it to the callback on Dispatchers.Main. When a
 * language change returns data, it is also handed to profilesClient.saveLanguage before the
 * callback runs. Event handlers are passed straight to the repository.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.combined
import com.netflix.games.logging.Logger
import com.netflix.games.diagnostics.Tracing
import com.netflix.games.unwrapped
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilesClientImpl(
    private val profilesClient: ProfilesClient,
    private val repository: ProfilesRepository,
    override val metricsReporter: Logger,
    override val tag: String = "ProfilesClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Tracing, ProfilesApi, CoroutineScope {

    /**
     * Get the current profile.
     */
    override fun getCurrentProfile(): NetflixResult<CurrentProfile?> {
        trace("getCurrentProfile()")
        return logIfError(profilesClient.currentProfile())
    }

    /**
     * Fetch the profiles for the given player ids.
     */
    override fun getProfiles(
        playerIds: List<String>,
        callback: Callback<Map<String, ProfileResult>>
    ) {
        trace("getProfiles(playerIds=$playerIds, callback=$callback)")
        // The ids are converted on the calling thread before the coroutine starts, and toSet drops
        // duplicates, so ["a", "a"] yields one PlayerId.
        val ids: Set<PlayerId> =
            playerIds.map { PlayerId.converter.toPlayerId(it) }.combined().unwrapped().toSet()

        launch {
            val result = logIfError(repository.getProfiles(ids))
            // The callback runs on the main thread only after the repository call has finished.
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    /**
     * Persist the preferred language and hand the result to [callback].
     */
    override fun setPreferredLanguage(
        preferredLanguage: String,
        callback: Callback<String>
    ) {
        trace("setPreferredLanguage(preferredLanguage=$preferredLanguage")
        launch {
            val result = logIfError(repository.setPreferredLanguage(preferredLanguage))
            // Only non-null data is saved, but a result without data still reaches the callback.
            result.data?.let { profilesClient.saveLanguage(it) }
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    /**
     * Reset the preferred language for the current user.
     * @param callback The callback that will receive the persisted language tag
     */
    override fun resetPreferredLanguage(callback: Callback<String>) {
        trace("resetPreferredLanguage")
        launch {
            val result = logIfError(repository.resetPreferredLanguage())
            result.data?.let { profilesClient.saveLanguage(it) }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    /**
     * Register a [ProfileEventHandler]
     */
    override fun registerEventHandler(handler: ProfileEventHandler) {
        // Nothing is launched here, so the repository registers the handler on the caller's
        // thread.
        repository.addEventHandler(handler)
    }

    /**
     * Deregister a [ProfileEventHandler]
     */
    override fun unregisterEventHandler(handler: ProfileEventHandler) {
        repository.removeEventHandler(handler)
    }

    companion object
}
