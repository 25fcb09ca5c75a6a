package com.netflix.games.social.ui.c

import android.content.Context
import com.netflix.games.social.ui.webview.SocialWebViewImpl

/**
 * Creates the social web view from the application context and stores it on the agent
 */
internal class WebViewInitializer (
    private val collector: SocialUiAgentImpl
) {
    /**
     * Uses the application context, so the web view is not tied to an activity.
     */
    suspend fun run() {
        val applicationContext: Context = collector.context.applicationContext
        collector.webView = SocialWebViewImpl.getInstance(applicationContext)
    }
}
