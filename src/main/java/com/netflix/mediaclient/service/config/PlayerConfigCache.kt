/*
 * Returns a player config string for a profile, preferring a network fetch and keeping the last
 * fetched result in shared preferences. getConfig takes the network path when connected.
 * fetchFromNetwork stores each non-null result together with the JSON of the context it was
 * fetched for, and falls back to readFromCache if the fetch throws. readFromCache returns the
 * stored config only when the stored context equals the requested one, so a caller with another
 * context gets null. Each profile keeps one stored config at a time.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.experimentation.PlayerConfigFetcher
import com.netflix.nfgsdk.internal.experimentation.fetch
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

class PlayerConfigCache(
    private val appContext: Context,
    private val source: GraphQLClient,
) {
    /**
     * Returns the player config for the given profile and context.
     *
     * - If the network is available: fetch fresh config from network and store it
     * - Otherwise: load the cached config, if it was stored for the same context
     */
    suspend fun getConfig(
        profileId: String,
        context: Map<String, String>,
    ): String? {
        // Connectivity is checked once per call. A connected device whose fetch fails still
        // reaches the cache, through fetchFromNetwork's catch rather than through this branch.
        val isNetworkAvailable = NetworkUtils.isNetworkConnected(appContext)

        return if (isNetworkAvailable) {
            // Fetch fresh from network
            fetchFromNetwork(profileId, context)
        } else {
            // Use cached config
            readFromCache(profileId, context)
        }
    }

    private suspend fun fetchFromNetwork(
        profileId: String,
        context: Map<String, String>,
    ): String? {
        try {
            // A null result is returned as it is, without falling back to the cache; only a thrown
            // error leads to the cache.
            val configData = PlayerConfigFetcher(context, source).fetch()

            // Store the fresh config for future use
            if (configData != null) {
                // A failure to store is logged and swallowed, so the fresh config is still
                // returned; only a later offline read is affected.
                try {
                    val configKey = "$CONFIG_PREF_KEY_PREFIX$profileId"
                    // Both prefixes are equal, so the context key is the config key plus the
                    // suffix, e.g. prefix + p1 and prefix + p1_context.
                    val contextKey = "$CONTEXT_PREF_KEY_PREFIX$profileId$CONTEXT_KEY_SUFFIX"
                    val contextJson = JsonUtils.getGson().toJson(context)
                    PreferenceUtils.putString(appContext, configKey, configData)
                    PreferenceUtils.putString(appContext, contextKey, contextJson)
                    Log.debug(
                        "nf_exp_player_config_cache",
                        "Stored config for profile: $profileId, context: $context",
                    )
                } catch (error: Exception) {
                    Log.debug(
                        "nf_exp_player_config_cache",
                        "Failed to store config for profile: $profileId",
                        error,
                    )
                }
            }

            return configData
        } catch (error: Throwable) {
            // Any Throwable from the fetch lands here, and the cached config for the same context
            // is returned instead, which may be null.
            Log.debug(
                "nf_exp_player_config_cache",
                "Failed to fetch config from network for profile: $profileId",
                error,
            )
            // Fall back to cache on network failure
            return readFromCache(profileId, context)
        }
    }

    private fun readFromCache(
        profileId: String,
        context: Map<String, String>,
    ): String? {
        try {
            val configKey = "$CONFIG_PREF_KEY_PREFIX$profileId"
            val contextKey = "$CONTEXT_PREF_KEY_PREFIX$profileId$CONTEXT_KEY_SUFFIX"

            // First, read the stored context to see if it matches the requested context
            val storedContextJson = PreferenceUtils.getString(appContext, contextKey, null)

            // Without a stored context nothing is returned, even if a config string is stored
            // under the config key.
            if (storedContextJson == null) {
                Log.debug(
                    "nf_exp_player_config_cache",
                    "No cached context found for profile: $profileId",
                )
                return null
            }

            val storedContext: Map<String, String> =
                try {
                    JsonUtils.getGson().fromJson<Map<String, String>>(
                        storedContextJson,
                        StringMapType().type,
                    ) ?: emptyMap()
                } catch (e: Exception) {
                    Log.warn(
                        "nf_exp_player_config_cache",
                        "Failed to parse stored context, treating as empty",
                        e,
                    )
                    // An unreadable stored context counts as empty, so it matches only a request
                    // whose context is also empty.
                    emptyMap()
                }

            // Check if stored context matches requested context
            if (storedContext != context) {
                // Map equality ignores entry order, so {a=1,b=2} matches {b=2,a=1}, but any added,
                // missing or changed entry returns null.
                Log.debug(
                    "nf_exp_player_config_cache",
                    "Context mismatch for profile: $profileId. Stored: $storedContext, Requested: $context",
                )
                return null
            }

            val configData = PreferenceUtils.getString(appContext, configKey, null)
            return configData
        } catch (error: Exception) {
            Log.debug(
                "nf_exp_player_config_cache",
                "Failed to load cached config for profile: $profileId",
                error,
            )
            // Preference read errors also return null, so callers cannot tell a failure from an
            // empty cache.
            return null
        }
    }

    companion object {
        private const val CONFIG_PREF_KEY_PREFIX = "ngpExperimentationPlayerConfig_"
        private const val CONTEXT_PREF_KEY_PREFIX = "ngpExperimentationPlayerConfig_"
        private const val CONTEXT_KEY_SUFFIX = "_context"
    }
}
