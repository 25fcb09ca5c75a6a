package com.netflix.nfgsdk.internal.achievements.notifications.impl

import android.content.Context
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.sdknotification.SdkNotifications

/**
 * Starts the achievement notifications once a player is signed in (now or later), as the SDK's UI
 * does when the achievements part has a profile to show: from then on each unlock to notify shows
 * its popup on the current activity. Started once, through the SDK's UI API, unless the in-SDK
 * notification agent shows them ([SdkNotifications]), as AchievementUiAgentImpl asks.
 */
internal class AchievementNotificationsStarter(
    private val context: Context,
    private val userAgent: UserAgent,
) : SimpleUserStatusListener() {
    private var started = false

    fun start() {
        userAgent.addListener(this)
        if (userAgent.isCurrentProfileActivated()) startNotifications()
    }

    override fun onLogin() = startNotifications()

    override fun onProfileChange(hasProfile: Boolean) {
        if (hasProfile) startNotifications()
    }

    @Synchronized
    private fun startNotifications() {
        if (started || SdkNotifications.isNotificationServiceRunning()) return
        GameAppContext.getInstance(context).getUiApi()?.let {
            it.startAchievementNotifications()
            started = true
        }
    }
}
