package com.netflix.games.social.ui.webview

import android.app.Activity

/**
 * The social web view's screens, as the game menu opens them when the web view is the social
 * experience. The web view (SocialWebViewActivity) is not in the build: each throws saying so.
 */
object WebSocial {
    fun openFriends(activity: Activity): Unit = unavailable()

    fun openOnlineVisibility(activity: Activity): Unit = unavailable()

    fun openBlockedPlayers(activity: Activity): Unit = unavailable()

    private fun unavailable(): Nothing =
        throw UnsupportedOperationException("the social web view (SocialWebViewActivity) is not in the build")
}
