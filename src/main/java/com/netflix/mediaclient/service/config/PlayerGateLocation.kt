/*
 * Lists the places where a parental gate can appear, each tied to the ParentalGateLocation value
 * it stands for. fromCacheHeader maps the server's gate locations onto these entries.
 */
package com.netflix.mediaclient.service.config

import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerGateLocation as GateLocation

/**
 * Parental gate locations.
 */
@Suppress("MatchingDeclarationName")
enum class PlayerGateLocation(
    val parentalGateLocation: ParentalGateLocation,
) {
    PRIVACY_POLICY(
        parentalGateLocation = ParentalGateLocation.privacyPolicy,
    ),
    SDK_HELP_PAGE(
        parentalGateLocation = ParentalGateLocation.helpPage,
    ),
    LEARN_MORE_PAGE(
        parentalGateLocation = ParentalGateLocation.learnMore,
    ),
    IN_GAME_MENU(
        parentalGateLocation = ParentalGateLocation.menu,
    ),
    SIGN_UP(
        parentalGateLocation = ParentalGateLocation.signUp,
    ),
    SIGN_IN(
        parentalGateLocation = ParentalGateLocation.signIn,
    ),
    RESET_PASSWORD(
        parentalGateLocation = ParentalGateLocation.resetPassword,
    ),
    APP_OPEN(
        parentalGateLocation = ParentalGateLocation.appOpen,
    ),
    /**
     * No server location maps to this entry, so fromCacheHeader never returns it; it is reached
     * only when code names it directly.
     */
    API_INITIATED(
        parentalGateLocation = ParentalGateLocation.apiInitiated,
    ),
    ;

    companion object {
        /**
         * Maps a [GateLocation] value to a [PlayerGateLocation], or null when it is unknown.
         */
        @JvmStatic
        fun fromCacheHeader(
            cacheHeader: GateLocation,
        ): PlayerGateLocation? =
            when (cacheHeader) {
                // The when has no else branch, so it must list every GateLocation value, and a new
                // value in that type needs a branch here.
                GateLocation.PRIVACY_POLICY -> PRIVACY_POLICY
                GateLocation.SDK_HELP_PAGE -> SDK_HELP_PAGE
                GateLocation.LEARN_MORE_PAGE -> LEARN_MORE_PAGE
                GateLocation.IN_GAME_MENU -> IN_GAME_MENU
                GateLocation.SIGN_UP -> SIGN_UP
                GateLocation.SIGN_IN -> SIGN_IN
                GateLocation.RESET_PASSWORD -> RESET_PASSWORD
                GateLocation.APP_OPEN -> APP_OPEN
                // An unrecognised server value gives null rather than a default location, so
                // callers must handle null.
                GateLocation.UNKNOWN__ -> null
            }
    }
}
