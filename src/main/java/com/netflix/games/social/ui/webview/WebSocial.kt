package com.netflix.games.social.ui.webview

import android.app.Activity

/** The social web app's screens, as the game menu opens them when the config shows the social screens there. */
object WebSocial {
    fun openFriends(activity: Activity) = SocialWebViewActivity.openFriendsList(activity)

    fun openOnlineVisibility(activity: Activity) = SocialWebViewActivity.openPrivacySettings(activity)

    fun openBlockedPlayers(activity: Activity) = SocialWebViewActivity.openBlockedPlayers(activity)
}
