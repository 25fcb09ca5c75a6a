package com.netflix.nfgsdk.internal.sdknotification.core

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * The in-SDK notifications as GameFeaturesAgent starts them (its menu button step). The first
 * commit's notification agent (SdkNotificationAgentImpl over sdknotification/SdkNotificationManager)
 * adds the social notification source, SocialNotificationPlugin, which is not on main yet; until it
 * is, the achievement notifications run through the UI API's AchievementNotificationsImpl, and the
 * agent's calls here are only logged.
 */
class SdkNotificationManager(private val context: Context) {
    fun initialize(userAgent: UserAgent, infoProvider: GameMenuButtonInfoProvider, socialEnabled: Boolean) =
        Log.d(TAG, "initialize: socialEnabled=$socialEnabled")

    fun update(reason: String, socialEnabled: Boolean) = Log.d(TAG, "update[$reason]: socialEnabled=$socialEnabled")

    private companion object {
        const val TAG = "SdkNotificationManager"
    }
}
