package com.netflix.mediaclient.ui

import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Provides a means of caching a result from deeper in a UI flow that
 * might need to be passed up to a calling layer.
 *
 * This holder provides a suspend function as a means of calling into a
 * UI transaction and obtaining its result.
 */
internal object NetflixActivityResultHolder {

    /**
     * At most one waiting callback per session key. Registering the same key again replaces the
     * earlier callback.
     */
    private val pendingResults
        = mutableMapOf<String, (NetflixActivityResult) -> Unit>()

    /**
     * Provide a suspend function for Netflix Activities
     * to signal a result if they finish
     *
     * @param netflixActivitySessionKey The session key associated with this new activity session
     * @param activitySetup A function that takes the activity session key to allow the caller to
     *   start an activity session with this key
     */
    suspend fun waitForNetflixActivityResult(
        netflixActivitySessionKey : String,
        activitySetup: (String) -> Unit) : NetflixActivityResult {
        // Suspends until notifyResult is called with this key.
        return suspendCancellableCoroutine { continuation ->
            Log.i("NetflixActivityResultHolder", "Starting UI wait for reason: $netflixActivitySessionKey")
            val startTimeMillis = TimeProvider.clock.currentTimeMillis()
            // Registered before activitySetup runs, so a result reported as soon as the activity
            // starts is not lost.
            val callback: (NetflixActivityResult) -> Unit = { result ->
                val waitTimeMillis = TimeProvider.currentTimeMillis() - startTimeMillis
                Log.i(
                    "NetflixActivityResultHolder",
                    "waitForNetflixActivityResult: UI Wait for $netflixActivitySessionKey " +
                            "ended after $waitTimeMillis millis.")
                continuation.resume(result)
            }
            pendingResults[netflixActivitySessionKey] = callback
            continuation.invokeOnCancellation {
                pendingResults.remove(netflixActivitySessionKey, callback)
            }

            // Let the caller start the activity session with this key
            activitySetup(netflixActivitySessionKey)
        }
    }

    /**
     * Allow UI entity to report a result for a given session key.
     *
     * @param netflixActivitySessionKey The session key associated with this activity session
     * @param result The result associated with the provided session key
     */
    fun notifyResult(
        netflixActivitySessionKey: String,
        result: NetflixActivityResult) {
        // Removing before invoking resumes each continuation at most once. Unknown or already
        // answered keys are ignored.
        pendingResults.remove(netflixActivitySessionKey)?.invoke(result)
    }
}
