package com.netflix.games.social.ui.players

import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.games.social.ui.webview.DisposableMetricsCollector

/**
 * Disposes the current web view collector when it supports it, then clears it.
 */
private suspend fun SocialUiAgentImpl.disposeWebViewCollector() {
    (webViewCollector as? DisposableMetricsCollector)?.dispose()
    // Cleared even when the collector is not disposable, so it is never reused.
    webViewCollector = null
}
