package com.netflix.mediaclient.service.user

/**
 * The registration switches of the SDK config. The SDK config query carries no registration
 * field, so registration is not on.
 */
class RegistrationFlags private constructor() {
    fun isEnabled(): Boolean = false

    companion object {
        val instance = RegistrationFlags()
    }
}
