package com.netflix.games.social.ui.agent

import com.netflix.games.social.ui.webview.StatefulSocialCache

private class WebViewCacheInitializer(
    private val collector: SocialUiAgentImpl,
) {
    suspend operator fun invoke() {
        val statefulCache = StatefulSocialCache.getInstance(collector.context.applicationContext)
        // The cache is stored before onWebViewCacheReady runs, so the callback can already read
        // it.
        collector.webViewCache = statefulCache
        collector.onWebViewCacheReady()
    }
}
