/*
 * Gets the Firebase credentials that push notifications need, either from a JSON copy cached in
 * shared preferences or from a GraphQL request. getCredentials starts the cache read and the
 * server request at the same time and prefers the cached copy. Every successful server response is
 * written back under the same preference key that the cache read uses. The source of the result
 * (local, remote or notFound) is logged as a PushCredentialsRequested event.
 */
package com.netflix.fcm

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import com.netflix.cl.model.event.discrete.PushCredentialsRequested
import com.netflix.fcm.requests.FirebaseCredentialsRequest
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Outcome
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class NotificationCredentialsRepository(
    private val appContext: Context,
    private val nflxComposites: GraphQLClient,
    private val clLogger: ClLogger
) {
    suspend fun getCredentials(): FirebaseCredentials? {
        // Starts as a not-found failure, so the error path below still has a status to report.
        var result: Outcome<FirebaseCredentials> = Outcome.failure(
            StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
            "Firebase credentials not found"
        )

        // Local and remote lookups start together; the server result is only used when nothing is cached.
        coroutineScope {
            val localEndpoint = async { loadCachedCredentials() }
            val remoteEndpoint = async { fetchCredentials() }

            Log.i(TAG, "Awaiting credentials from local storage.")
            result = localEndpoint.await()
            if (result.getOrNull() != null) {
                Log.i(TAG, "Using notification credentials from local storage.")
                clLogger.logEvent(PushCredentialsRequested(null, PushCredentialsRequestedStatus.local))
            } else {
                Log.i(TAG, "Awaiting credentials from server")
                result = remoteEndpoint.await()
                if (result.getOrNull() != null) {
                    Log.i(TAG, "Using notification credentials from server.")
                    clLogger.logEvent(PushCredentialsRequested(null, PushCredentialsRequestedStatus.remote))
                }
            }
        }

        // A non-null value from either source returns here, and the notFound event below is
        // skipped.
        result.getOrNull()?.let { credentials ->
            Log.i(TAG, "Returning notification credentials.")
            return credentials
        }

        // notFound is logged only when the final outcome carries an error status, which here is
        // the server's outcome.
        if (result.status().isError()) {
            val error = result.status()
            Log.e(TAG, "Get notification credentials error $error")

            clLogger.logEvent(
                PushCredentialsRequested(
                    ErrorDetails(error.message(), error.statusCode().name, false, null, null),
                    PushCredentialsRequestedStatus.notFound
                )
            )
        }
        return null
    }

    private fun loadCachedCredentials(): Outcome<FirebaseCredentials> {
        return try {
            val cachedJson = PreferenceUtils.getStringPref(appContext, LOCAL_KEY, null)
            // An empty stored string counts as missing, the same as no entry.
            if (!cachedJson.isNullOrEmpty()) {
                val credentials = JsonUtils.getGson().fromJson(
                    cachedJson, FirebaseCredentials::class.java
                )
                Outcome.success(credentials)
            } else {
                Outcome.failure(
                    StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                    "Firebase credentials not found in local storage"
                )
            }
        } catch (ex: Exception) {
            Outcome.failure(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                "Firebase credentials not found in local storage"
            )
        }
    }

    private suspend fun fetchCredentials(): Outcome<FirebaseCredentials> {
        val response = FirebaseCredentialsRequest(nflxComposites).execute()
        // Only a successful response is cached. It is serialized with the same Gson instance that
        // loadCachedCredentials parses with, so the JSON round-trips.
        response.getOrNull()?.let {
            val json = JsonUtils.getGson().toJson(it)
            PreferenceUtils.putStringPref(appContext, LOCAL_KEY, json)
            Log.i(TAG, "Saved notification credentials to local storage.")
        }
        return response
    }

    companion object {
        private const val TAG = "nf_NotificationCredentialsRepo"
        /**
         * Read and write share this key. Changing it makes existing cached entries unreachable.
         */
        private const val LOCAL_KEY = "notifications_config_v2"
    }
}
