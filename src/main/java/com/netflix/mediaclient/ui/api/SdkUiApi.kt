/*
 * Declares the entry points to the SDK's screens, panels and overlays. Calls fall into two groups:
 * plain ones that return at once, and suspending ones that must run inside a coroutine. Most
 * suspending calls take the Status, reason or message behind the screen they complete. The
 * menu-button pair reports its outcome as a NetflixResult, not by throwing.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * The SDK's own screens and overlays, reached through
 * [PlatformClientContext.getUiApi][com.netflix.nfgsdk.internal.PlatformClientContext.getUiApi].
 */
interface SdkUiApi {
    fun startAchievementNotifications()

    /** Opens the share modal for [config]; [startTime] and [transactionId] are the request's. */
    fun showShareModal(config: ShareModalConfig, startTime: Long, transactionId: String)

    fun showSocialPlayerPanel(playerId: String)

    fun showBlockPlayerPanel(playerId: String)

    fun showReportPlayerPanel(playerId: String)

    /**
     * The suspending complete... calls take the failing Status that led to the flow; several below
     * follow the same shape.
     */
    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    suspend fun completeOnGameLimitExceededFlow(status: Status)

    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)

    /**
     * Takes a ProfileGateReason in place of a Status.
     */
    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeConfirmTrialUIFlow()

    suspend fun completeSignupUIFlow()

    /** The parental gate opened from [context]; suspends until the gate answers. */
    suspend fun showParentalGate(context: Context): ParentalGateResult

    suspend fun completeOnSdkInitFailedFlow(status: Status)

    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)

    suspend fun completeShowAchievementsPanelFlow()

    /**
     * Declared without suspend, so a caller cannot await the end of this flow through it.
     */
    fun showUpgradeMembership(membershipStatus: MembershipStatus)

    /**
     * activity is nullable here, unlike in the menu-button calls, so an implementation must handle
     * being called with none.
     */
    suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType)

    suspend fun completeOnAppUpdateRequiredFlow()

    suspend fun completeErrorActivityForStatusFlow(status: Status)

    /**
     * message may be null.
     */
    suspend fun completeModerationActivity(message: ModerationMessage?)

    /** The in-game menu button on [activity] at [location], for the signed-in player of [userAgent]. */
    fun showNetflixMenuButton(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit>

    /**
     * The result is a NetflixResult, so the caller checks it for the outcome.
     */
    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    fun clearAndResetAllNetflixMenus()

    fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider
}
