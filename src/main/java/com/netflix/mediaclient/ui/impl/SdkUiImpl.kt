/*
 * Implements SdkUiApi by turning each UI request from the game into an Android activity launch or
 * a call on a helper. The error, game-limit, offline-token, init-failure, unknown-action and
 * app-update flows all end in completeErrorActivityForStatusFlow, which writes the Status into a
 * Bundle and starts SdkErrorActivity. Most suspend flows generate a session key from a label and
 * pass it to waitForNetflixActivityResult with a lambda that starts the activity. A few launch
 * without that wrapper and return right after starting. State is shared across calls in three
 * places: per-reason mutexes for the profile gate, an achievement notifier created once, and one
 * menu button manager that also serves as the menu-button info provider.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.social.SocialPanels
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder.waitForNetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator.generate
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.menubutton.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.netflix.mediaclient.util.StatusBundleWriter
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.achievements.notifications.impl.AchievementNotifier
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifications
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

import java.util.Collections
import java.util.LinkedHashMap

import kotlinx.coroutines.sync.Mutex

/**
 * Activities are launched from appContext, taken from gameAppContext, unless a caller passes its
 * own Activity or Context; sdkUILogger is used only to build the menu button manager.
 */
class SdkUiImpl(
    val gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL,
) : SdkUiApi {
    /**
     * Stays null until startAchievementNotifications finds an activity holder, and the shown code
     * never sets it back to null, so at most one notifier is ever built.
     */
    private var achievementNotifications: AchievementNotifications? = null
    private val appContext: Context = gameAppContext.context
    /**
     * The cast throws ClassCastException while this object is being built if applicationContext is
     * not an Application.
     */
    private val menuButtonManager =
        GameMenuButtonManager(sdkUILogger, appContext.applicationContext as Application)
    /**
     * Holds one Mutex per reason, and only while a gate for that reason is in progress, because
     * the entry is removed when that gate finishes.
     */
    private val profileGateMutexes =
        Collections.synchronizedMap(LinkedHashMap<ProfileGateReason, Mutex>())

    /**
     * This flow and the next two differ only in what they log: each passes the status through
     * unchanged to the shared error-activity flow.
     */
    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) {
        Log.i(SDKUI_TAG, "onCheckPlayerAccessError ${status.statusCode}")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnGameLimitExceededFlow(status: Status) {
        Log.i(SDKUI_TAG, "onGameLimitExceeded")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) {
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * tryLock does not suspend, so a second call for a reason that is already locked returns at
     * once instead of queueing. For example, two PROFILE-style calls with the same reason: the
     * first takes the lock and waits on the gate; the second sees false, logs, and returns.
     */
    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        val useMutex =
            profileGateMutexes.getOrPut(reason) { Mutex() }
        // Only one profile gate per reason is shown at a time; further requests are ignored.
        if (useMutex.tryLock()) {
            Log.d(SDKUI_TAG, "Show profile gate")

            val key = generate("showProfileGate")
            // The finally block runs even when the wait throws or the coroutine is cancelled, so a
            // failed gate never leaves its reason locked.
            try {
                waitForNetflixActivityResult(key) {
                    SdkAuthActivity.startSdkAuthActivityForProfileGate(
                        appContext,
                        reason,
                        it
                    )
                }
            } finally {
                // Removing the entry and then unlocking lets the next request for this reason create a
                // fresh Mutex and show the gate again.
                profileGateMutexes.remove(reason)
                useMutex.unlock()
            }
        } else {
            Log.d(
                SDKUI_TAG,
                "Profile gate is already showing for reason $reason, ignoring request"
            )
        }
    }

    override suspend fun completeLoginPasswordUIFlow() {
        val key = generate("loginPasswordUI")
        waitForNetflixActivityResult(key) {
            SdkAuthActivity.startSdkAuthActivity(
                appContext,
                it
            )
        }
    }

    /**
     * Both branches start the confirm-trial activity with the same key and do not wait on a
     * result. The else branch first tries to refresh the stored signup state.
     */
    override suspend fun completeConfirmTrialUIFlow() {
        val key = generate("confirmTrialUI")
        if (SdkLastSignupFlowState.wasInSignup()) {
            SdkAuthActivity.startSdkAuthActivityForConfirmTrial(appContext, key)
        } else {
            val netflixPlatformProperty =
                NetflixPlatformProvider.getNetflixPlatformProperty()
            val gameUserManager =
                netflixPlatformProperty?.services?.getService(GameUserManager::class.java)
            // A null anywhere in this chain (no platform, no service, no response, no state) skips
            // the update, and the launch below still happens.
            gameUserManager?.fetchRegistrationConfig()?.response?.configuration?.signupFlowState()?.let {
                SdkLastSignupFlowState.setLastSignupFlowState(it)
            }
            SdkAuthActivity.startSdkAuthActivityForConfirmTrial(appContext, key)
        }
    }

    /**
     * Only starts the activity with a fresh key; unlike the waiting flows, this call returns
     * before any result exists.
     */
    override suspend fun completeSignupUIFlow() {
        val key = generate("completeSignup")
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            appContext,
            key,
            SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
        )
    }

    /**
     * Uses the caller's context rather than appContext and returns whatever result the dialog
     * activity helper produces.
     */
    override suspend fun showParentalGate(context: Context): ParentalGateResult {
        return PlayerGateDialogActivity.showParentalGateAndWaitForResult(
            context = context,
            location = PlayerGateLocation.API_INITIATED,
            netflixActivitySessionKey = generate("showParentalGate"),
            newTask = true,
        )
    }

    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.w(SDKUI_TAG, "onSdkInitFailed $status")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.w(SDKUI_TAG, "onNpgCheckAccessUnknownAction $status")
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * If the platform property, its services or the activity holder is missing, this returns with
     * the field still null, so a later call can try again.
     */
    override fun startAchievementNotifications() {
        val services =
            NetflixPlatformProvider.getNetflixPlatformProperty()?.services
                ?: return
        val activityHolder = services.activityHolder
            ?: return
        if (achievementNotifications == null) {
            // Takes the game-play session id once, when the notifier is built; later calls do not
            // update it.
            achievementNotifications = AchievementNotifier(
                activityHolder,
                NetflixPlatformProvider.getGamePlaySessionId(),
                appContext,
            )
        } else {
            Log.d(SDKUI_TAG, "achievementNotifications already started, ignore request")
        }
    }

    override suspend fun completeShowAchievementsPanelFlow() {
        val key = generate("showAchievementsPanel")
        waitForNetflixActivityResult(key) {
            AchievementsActivity.startAchievementsActivity(
                appContext,
                null,
                true,
                it
            )
        }
    }

    override fun showSocialPlayerPanel(playerId: String) {
        SocialPanels.showSocialPanel(appContext, playerId, true)
    }

    override fun showBlockPlayerPanel(playerId: String) {
        SocialPanels.blockPlayer(appContext, playerId)
    }

    override fun showReportPlayerPanel(playerId: String) {
        SocialPanels.reportPlayer(appContext, playerId)
    }

    override fun showShareModal(
        config: ShareModalConfig,
        startTime: Long,
        transactionId: String
    ) {
        ShareActivity.launch(appContext, config, startTime, transactionId)
    }

    /**
     * One branch per status. GUEST goes to sign-in upsell, REGISTERED_GUEST goes to sign-up
     * upsell, and MEMBER only logs. Each launch gets its own freshly generated key.
     */
    override fun showUpgradeMembership(membershipStatus: MembershipStatus) {
        when (membershipStatus) {
            MembershipStatus.GUEST -> {
                SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
                    appContext,
                    generate("showUpgradeMembership"),
                    SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
                )
            }

            MembershipStatus.REGISTERED_GUEST -> {
                SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
                    appContext,
                    generate("showUpgradeMembership"),
                    SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
                )
            }

            MembershipStatus.MEMBER -> Log.i(SDKUI_TAG, "showUpgradeMembership with Member status")
        }
    }

    /**
     * When the caller passes an activity, the menu starts from that activity with false. Otherwise
     * it starts from appContext with true.
     */
    override suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType) {
        val key = generate("showHomeMenu")
        waitForNetflixActivityResult(key) {
            if (activity != null) {
                MenuActivity.startMenuSettingsActivity(
                    activity,
                    type,
                    false,
                    it
                )
            } else {
                MenuActivity.startMenuSettingsActivity(
                    appContext,
                    type,
                    true,
                    it
                )
            }
        }
    }

    /**
     * Has no incoming status, so it always sends the fixed APP_UPDATE_REQUIRED status into the
     * error flow.
     */
    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.w(SDKUI_TAG, "onAppUpdateRequired")
        // Status telling the consumer that the app needs to be updated
        completeErrorActivityForStatusFlow(CommonStatus.APP_UPDATE_REQUIRED as Status)
    }

    /**
     * The bundle is filled before the lambda runs, so the launch always carries the status that
     * was written here. Every error-style flow in this class ends up here.
     */
    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.w(SDKUI_TAG, "launchErrorActivityForStatus $status")
        val bundle = Bundle()
        StatusBundleWriter.writeStatus(status, bundle)
        val key = generate("launchErrorActivityForStatus")
        waitForNetflixActivityResult(key) {
            SdkErrorActivity.startSdkErrorActivity(
                appContext,
                bundle,
                it
            )
        }
    }

    /**
     * A null message is treated as a signal to clear. It finishes the top activity if that
     * activity is an SdkModerationActivity, and it starts nothing new.
     */
    override suspend fun completeModerationActivity(message: ModerationMessage?) {
        Log.w(SDKUI_TAG, "launchModerationActivityForStatusFlow message: $message")
        // Any null link in this chain leaves topActivity null, and the is-check below is then
        // false.
        val topActivity =
            NetflixPlatformProvider.getNetflixPlatformProperty()?.services?.activityHolder?.activity
        if (message == null) {
            if (topActivity is SdkModerationActivity) {
                Log.w(SDKUI_TAG, "Finishing existing SdkModerationActivity as Status is OK")
                topActivity.finish()
            }
            Log.w(SDKUI_TAG, "Null moderation message, ignoring request")
        } else {
            // A new key is generated for each call, so repeated non-null messages each start their
            // own moderation activity.
            val key = generate("launchModerationActivityForStatus")
            waitForNetflixActivityResult(key) {
                SdkModerationActivity.startSdkModerationActivity(appContext, it, message)
            }
        }
    }

    /**
     * Showing, hiding and clearing the menu button are all handled by the single menuButtonManager
     * built at construction.
     */
    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location
    ): NetflixResult<Unit> {
        return menuButtonManager.show(userAgent, activity, location)
    }

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> {
        return menuButtonManager.hide(activity)
    }

    /**
     * Calls clearAll first and reset second, both on the same manager.
     */
    override fun clearAndResetAllNetflixMenus() {
        menuButtonManager.clearAll()
        menuButtonManager.reset()
    }

    /**
     * Returns the same manager instance that show and hide act on, typed as its info-provider
     * interface.
     */
    override fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider {
        return menuButtonManager
    }

    companion object {
        /**
         * The tag passed to every Log call in this class.
         */
        const val SDKUI_TAG = "sdkUiImpl"
    }
}
