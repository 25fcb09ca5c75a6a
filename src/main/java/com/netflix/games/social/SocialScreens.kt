package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.core.SocialFeatureConfig
import com.netflix.games.social.ui.webview.SocialWebViewRouter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The social screens' entry points and feature config, kept apart from [SocialUtil]'s helpers until
 * the screens (native and web view) and the game features agent are in the build.
 */
object SocialScreens {
    /**
     * Stays null until isFeatureEnabled or isWebViewExperience finds the agent. If the agent is
     * unavailable nothing is stored, so the next call tries again.
     */
    private var featureConfig: SocialFeatureConfig? = null

    /**
     * Returns default flags until the config has been loaded. This call never loads it itself.
     */
    fun featureFlags(): SocialFeatureFlags = featureConfig?.featureFlags ?: SocialFeatureFlags()

    fun openFindFriends(context: Context) {
        if (isWebViewExperience()) {
            SocialWebViewRouter.resolveDeepLinkToFindFriends(context)
        } else {
            FindFriendsActivity.launch(context)
        }
    }

    /**
     * presenceClicked only reaches the native player card. The web view route ignores it.
     */
    fun openPlayerCard(context: Context, ucid: String, presenceClicked: Boolean = false) {
        if (isWebViewExperience()) {
            SocialWebViewRouter.resolveDeepLinkToPlayerCard(context, ucid)
        } else {
            PlayerCardActivity.launch(
                context, ucid, AppView.gameSocialInGamePlayerCard,
                PlayerCardActivity.Destination.SOCIAL_PLAYER, presenceClicked
            )
        }
    }

    fun blockConfirmation(context: Context, ucid: String) {
        if (isWebViewExperience()) {
            SocialWebViewRouter.resolveDeepLinkToBlockUser(context, ucid)
        } else {
            PlayerCardActivity.launch(
                context, ucid, AppView.gameSocialInGamePlayerCard,
                PlayerCardActivity.Destination.BLOCK_CONFIRMATION, true
            )
        }
    }

    fun reportConfirmation(context: Context, ucid: String) {
        if (isWebViewExperience()) {
            SocialWebViewRouter.resolveDeepLinkToReportUser(context, ucid)
        } else {
            PlayerCardActivity.launch(
                context, ucid, AppView.gameSocialInGamePlayerCard,
                PlayerCardActivity.Destination.REPORT_CONFIRMATION, true
            )
        }
    }


    /**
     * Returns false when the platform, registry or agent is absent. The cast throws if that name
     * is registered to a different type.
     */
    fun isFeatureEnabled(): Boolean {
        val snapshot = featureConfig?.socialEnabled
        if (snapshot != null) return snapshot
        return NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.agentRegistry()
            ?.getAgent("GameFeaturesAgent")
            ?.let {
                // This shared cache also serves isWebViewExperience, so whichever method runs
                // first loads it for both.
                featureConfig = (it as GameFeaturesAgent).socialFeatureConfig
                val result = featureConfig?.socialEnabled ?: false
                Log.d("nf_socialUtil", "isFeatureEnabled $result")
                result
            } ?: false
    }

    /**
     * Returns false when the config is unavailable, so callers fall back to the native activities.
     */
    fun isWebViewExperience(): Boolean {
        val snapshot = featureConfig?.uiExperience
        if (snapshot != null) {
            Log.d("nf_socialUtil", "socialUiExperience $snapshot")
            return SocialUiExperience.WEBVIEW == snapshot
        }
        return NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.agentRegistry()
            ?.getAgent("GameFeaturesAgent")
            ?.let {
                featureConfig = (it as GameFeaturesAgent).socialFeatureConfig
                val experience = featureConfig?.uiExperience
                Log.d("nf_socialUtil", "socialUiExperience $experience")
                val result = SocialUiExperience.WEBVIEW == experience
                result
            } ?: false
    }
}
