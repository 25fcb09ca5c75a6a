package com.netflix.mediaclient.service.user

/**
 * Holds data related to the current guest account user.
 */

data class GuestAccountData(
    val playerId: String,
    val profileName: String?,
    val avatarUrl: String?,
    val fullHandle: String?,
    val authCode: String?,
    val profileGuid: String,
    val userChoseGuest: Boolean,
    val isInTransferProcess: Boolean
) {
    /** The access check's name for the player's choice. */
    val userChoseGuestProgress: Boolean
        get() = userChoseGuest
}
