/*
 * Decides whether the parental gate applies. Implementers only supply the config, and the default
 * methods judge it. The config counts as usable only with a positive version and positive minimum
 * and maximum ages. A location is enabled when the config lists it or when it is the API-initiated
 * one. One shared implementation, created lazily, is exposed on the companion.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation

interface PlayerGateConfigProvider {
    fun getNgpPlayerGateConfig(): PlayerGateConfig?

    fun isFeatureSupported(): Boolean {
        return getNgpPlayerGateConfig()?.let {
            // For example, version 3 with ages 18 to 125 passes, while a null config or any of
            // these three values at 0 or below yields false.
            it.version > 0 && it.playerAgeGate.minimumAge > 0 && it.playerAgeGate.maximumAge > 0
        } ?: false
    }

    // API-initiated gates are enabled even when the config does not list them.
    fun isLocationEnabled(location: PlayerGateLocation?): Boolean =
        when (location) {
            null -> false

            else -> {
                // `?:` binds tighter than `||`, so a missing config or location list yields false
                // first, and the API_INITIATED check can still turn the result true.
                getNgpPlayerGateConfig()?.locations?.contains(location)
                    ?: false || (PlayerGateLocation.API_INITIATED == location)
            }
        }

    companion object {
        /**
         * Built on first access and then reused by every caller, including the dialog.
         */
        val playerGateConfigProvider by lazy { PlayerGateConfigProviderImpl() }
    }
}

/** The gate the previews show: every location, ages 18 to 125 (the code's test config). */
internal val previewInput: com.netflix.mediaclient.service.config.PlayerGateConfig
    get() = com.netflix.mediaclient.service.config.PlayerGateConfig(
        locations = com.netflix.mediaclient.service.config.PlayerGateLocation.entries,
        version = 3,
        playerAgeGate = com.netflix.mediaclient.service.config.PlayerAgeGate(minimumAge = 18, maximumAge = 125),
    )
