/*
 * Builds an SdkNotificationManager and rebuilds it when a user profile becomes available. register
 * stores the user agent, button info provider and social flag, builds a manager, and adds one
 * user-status listener. When that listener sees a profile, it calls setUp with the last stored
 * flag; setUp refreshes the current manager and then builds a replacement. createManager reads the
 * lateinit infoProvider, so setUp must not run before register has set it. sdkEnabled is shared by
 * register, setUp and the listener, so a rebuild always uses the most recent flag.
 */
package com.netflix.nfgsdk.internal.sdknotification.agent

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsUiInfra
import com.netflix.games.social.notification.SocialEventsDefault
import com.netflix.games.social.notification.SocialNotificationSource
import com.netflix.games.social.ui.infra.SocialUiInfra
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.nfgsdk.internal.achievements.notification.impl.sessionNotificationEvents
import com.netflix.nfgsdk.internal.achievements.notification.popup.AchievementNotificationManager
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

class SdkNotificationAgentImpl(
    private val context: Context,
) {
    /**
     * Replaced each time createManager finds an app container; if the platform chain yields null,
     * it keeps its previous value.
     */
    private var manager: SdkNotificationManager? = null
    private lateinit var infoProvider: GameMenuButtonInfoProvider
    private var userAgent: UserAgent? = null
    private var userStatusListener: UserStatusListener? = null
    /**
     * The last social flag passed to register or setUp; the listener reads it, so a profile change
     * rebuilds the manager with the current flag.
     */
    private var sdkEnabled = false

    /**
     * Each call stores the social flag and builds a new manager, but the user listener is added
     * only once, so repeated calls never stack listeners on userAgent.
     */
    fun register(userAgent: UserAgent, infoProvider: GameMenuButtonInfoProvider, socialEnabled: Boolean) {
        this.userAgent = userAgent
        this.infoProvider = infoProvider
        sdkEnabled = socialEnabled
        createManager(socialEnabled)

        // Only the UserAgent from the first call receives the listener; later calls with a
        // different UserAgent store it but add no listener to it.
        if (userStatusListener == null) {
            Log.d("SdkNotificationAgentImpl", "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            userStatusListener = object : UserStatusListenerAdapter() {
                override fun onLogout(reason: UserAgent.LogoutReason?) {
                    Log.d("SdkNotificationAgentImpl", "onLogout userStatusListener ")
                }

                // A change to no profile is ignored; only gaining a profile triggers a rebuild.
                override fun onProfileChange(hasProfile: Boolean) {
                    if (hasProfile) {
                        setUp("onProfileChange", sdkEnabled)
                    }
                }
            }
                    .also(userAgent::addListener)
        } else {
            Log.d("SdkNotificationAgentImpl", "userAgent state listener already registered, ignore.")
        }
    }

    /**
     * If any link in the platform chain is null, no manager is built and nothing is attached.
     */
    private fun createManager(socialEnabled: Boolean) {
        NetflixPlatformProvider.netflixPlatformProperty
            ?.getServiceManager()
            ?.getAppContainer()
            ?.let {
                SdkNotificationManager(context, it, infoProvider).also { newInstance ->
                    newInstance.attach(socialEnabled)
                    manager = newInstance
                }
            }
    }

    fun setUp(reason: String, socialEnabled: Boolean) {
        sdkEnabled = socialEnabled

        Log.d("SdkNotificationAgentImpl", "Setting up sdkNotificationManager. Reason: $reason")
        // The existing manager, if any, is refreshed before a new one replaces it in
        // createManager.
        manager?.refresh()
        createManager(socialEnabled)
    }

    companion object {
        /**
         * The game-play session id is read each time a manager is built, so every manager gets the
         * id current at its creation.
         */
        private fun SdkNotificationManager.attach(socialIsEnabled: Boolean) {
            // The achievement notification listener is always attached. The social source is attached only
            // when the flag is set.
            addListener(AchievementNotificationManager(AchievementsUiInfra.create(), sessionNotificationEvents(NetflixPlatformProvider.getGamePlaySessionId())))

            if (socialIsEnabled) {
                addListener(SocialNotificationSource(SocialUiInfra.create(), SocialEventsDefault()))
            }
        }
    }
}
