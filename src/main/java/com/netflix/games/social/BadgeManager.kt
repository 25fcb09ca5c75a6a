package com.netflix.games.social

import android.content.Context
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience

/**
 * What a tap on a social notification opens: several players' notification ([clear]) the friends
 * list, one player's ([setCount]) that player; in the social web app when the config shows the
 * social screens there, else in the friends list screen.
 */
object BadgeManager {
    fun clear(context: Context) {
        if (isWebView()) SocialWebViewActivity.openFriendsList(context) else FriendsLauncher.openFriends(context)
    }

    fun setCount(context: Context, playerId: String) {
        if (isWebView()) SocialWebViewActivity.openPlayerAction(context, playerId) else FriendsLauncher.openFriends(context)
    }

    private fun isWebView() = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
        ?.getAgent(SdkConfigAgent::class.java)?.getSocialExperience() == NGPSocialExperience.WEBVIEW
}
