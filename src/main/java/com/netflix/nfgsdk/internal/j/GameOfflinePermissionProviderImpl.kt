/*
 * Keeps an offline-play expiry time in a preference store and reports whether play may continue
 * offline. setOfflineExpiry writes the expiry in whole seconds, and canContinueOffline compares it
 * with the current time from TimeProvider's clock, also in whole seconds. A missing value means
 * offline play is refused.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context

import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceStore

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GameOfflinePermissionProviderImpl(context: Context) : GameOfflinePermissionProvider {

    /**
     * Lazy, so the store is created on first use rather than at construction.
     */
    private val store: PreferenceStore by lazy {
        PreferenceStore(context)
    }

    override fun canContinueOffline(): Boolean {
        val offlineExpirySeconds = store.getLong(GAMEPLAY_OFFLINE_EXPIRY_DATE_SECONDS)
        // A stored -1 is treated as "no expiry recorded" and denies offline play.
        if (offlineExpirySeconds == -1L) {
            Log.d("GameOfflinePermissionProviderImpl", "No expiry date found for offline token. Can't continue offline.")
            return false
        }
        val currentTimeSeconds = TimeProvider.clock.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
        // Strict comparison: at 1000.9 s the clock gives 1000, and with expiry 1000 the result is
        // false.
        val canContinueOffline = currentTimeSeconds < offlineExpirySeconds
        Log.d("GameOfflinePermissionProviderImpl", "Current time: $currentTimeSeconds, expiry date: $offlineExpirySeconds. Can continue offline: $canContinueOffline")
        return canContinueOffline
    }

    override fun setOfflineExpiry(offlineExpirySeconds: Double) {
        // toLong truncates the fraction, so 1700.9 is stored as 1700.
        store.putLong(GAMEPLAY_OFFLINE_EXPIRY_DATE_SECONDS, offlineExpirySeconds.toLong())
    }

    companion object {
        private const val GAMEPLAY_OFFLINE_EXPIRY_DATE_SECONDS = "pref_ngp_offline_gameplay_expiry_date_seconds"
    }
}
