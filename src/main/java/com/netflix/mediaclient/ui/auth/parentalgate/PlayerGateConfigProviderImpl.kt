/*
 * Supplies the gate config from one of two sources. When the test flag is set, it builds a fixed
 * config. Otherwise it reads the config from the SDK config agent in the platform's agent
 * repository. A null result reaches callers as "no gate": isFeatureSupported returns false, and
 * the dialog reports birth year 0 without showing anything.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.annotation.VisibleForTesting
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.config.SdkConfigAgent

class PlayerGateConfigProviderImpl : PlayerGateConfigProvider {
    override fun getNgpPlayerGateConfig(): PlayerGateConfig? {
        // The fixed config lists eight locations and leaves out API_INITIATED, which
        // isLocationEnabled enables anyway. It uses version 3 and ages 18 to 125, so it passes
        // isFeatureSupported.
        return if (enablePlayerGateForTest) {
            PlayerGateConfig(
                locations = listOf(
                    PlayerGateLocation.PRIVACY_POLICY,
                    PlayerGateLocation.SDK_HELP_PAGE,
                    PlayerGateLocation.LEARN_MORE_PAGE,
                    PlayerGateLocation.IN_GAME_MENU,
                    PlayerGateLocation.SIGN_UP,
                    PlayerGateLocation.SIGN_IN,
                    PlayerGateLocation.RESET_PASSWORD,
                    PlayerGateLocation.APP_OPEN
                ),
                version = 3,
                playerAgeGate = PlayerAgeGate(
                    minimumAge = 18,
                    maximumAge = 125
                )
            )
        } else {
            // A null platform property or repository gives a null config. A repository without an
            // SdkConfigAgent makes requireNotNull throw IllegalArgumentException.
            NetflixPlatformProvider.netflixPlatformProperty
                ?.getAgentRepository()
                ?.let {
                    (requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent).getPlayerGateConfig()
                }
        }
    }

    companion object {
        /**
         * This is a mutable global read on every lookup, so setting it changes the result for all
         * later callers until it is reset.
         */
        @VisibleForTesting
        var enablePlayerGateForTest = false
    }
}
