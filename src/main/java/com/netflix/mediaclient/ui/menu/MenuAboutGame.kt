package com.netflix.mediaclient.ui.menu

/**
 * The "about this game" details the menu shows (and help reads): the device's ESN, the SDK
 * version, the messaging onboarding state, the game's version and build.
 */
data class MenuAboutGame(
    val deviceId: String,
    val gameNgpVersion: String,
    val invitationOnboarding: String,
    val gameAppVersion: String,
    val gameAppBuildVersion: String?,
) {
    val esn: String
        get() = deviceId

    val sdkVersion: String
        get() = gameNgpVersion

    val messagingOnboardingInfo: String
        get() = invitationOnboarding

    val gameVersion: String
        get() = gameAppVersion

    val gameBuildVersion: String?
        get() = gameAppBuildVersion
}
