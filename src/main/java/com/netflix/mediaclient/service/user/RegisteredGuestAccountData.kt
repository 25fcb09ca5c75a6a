package com.netflix.mediaclient.service.user

/**
 * Represents the registration status for a guest account.
 *
 * @property isInRegistrationProcess true while the guest account is in the registration process
 */
data class RegisteredGuestAccountData(
    val isInRegistrationProcess: Boolean = false
)
