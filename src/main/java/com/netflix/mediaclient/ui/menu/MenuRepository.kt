package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.request.autologin.AutoLoginTokenCreator
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/**
 * What the game menu ([MenuSettingsViewModel]) reads and does through the platform: profiles,
 * logout, the device and game details shown under "about this game", the help page's address,
 * the auto-login token for the account page and the account upgrade configuration.
 */
interface MenuRepository {
    suspend fun getProfilesList(): ProfilesResult

    suspend fun refreshProfiles(): Status

    suspend fun selectProfile(profileGuid: String, pin: String?): UserAgent.ProfileSelectionResult

    suspend fun logout(): Status

    suspend fun getEsn(): String

    /** The help page for this game and device, or [fallbackUrl] when the server gives none. */
    suspend fun getHelpUrl(context: Context, fallbackUrl: String = HELP_URL): String

    fun getNgpUserVersion(): String

    fun getGameAppVersion(context: Context): String

    fun getGameAppBuildVersion(context: Context): String

    fun getMessagingOnboardingInfo(context: Context): String

    suspend fun getCurrentGameTitle(): String?

    fun hasPlayedGame(): Boolean

    fun isRegisteredGuestModeEnabled(): Boolean

    fun isSignUpEnabled(): Boolean

    suspend fun createAutoLoginToken(): AutoLoginTokenCreator.Result

    suspend fun getLocalizedNetflixGamesLogo(): String?

    suspend fun fetchAccountUpgradeConfig(): FetchAccountUpgradeConfigResult

    fun clear()

    data class FetchAccountUpgradeConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus,
        val config: NgpAccountUpgradeMutation.Data?,
    )

    companion object {
        /** The SDK's help page, as the sign-in screens open it. */
        const val HELP_URL = "https://www.vendor.example/help?appsource=android"
    }
}
