package com.netflix.mediaclient.service.user

/**
 * Whether the screen the config names after sign-in (the discovery home or the profile gate) is
 * still to be shown; once shown it is not forced again.
 */
interface OnboardingGate {
    fun shouldShowDiscoveryHome(): Boolean

    fun shouldShowProfileGate(): Boolean

    fun markShown()
}
