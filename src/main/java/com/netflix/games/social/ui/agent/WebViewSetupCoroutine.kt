/*
 * Loads the collector's UI session into its web client unless the bridge already reports ready.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

internal class WebViewSetupCoroutine(
    private val collector: SocialUiAgentImpl,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        Log.debug("nf_socialUiAgentImpl", "set up social webview")
        if (collector.isBridgeReady()) {
            Log.debug("nf_socialUiAgentImpl", "webClient already ready no need to setup again")
        } else {
            // With no web client available, setup ends without logging and without loading
            // anything.
            val webClient = collector.webClient() ?: return
            webClient.load(collector.uiSession())
        }
    }
}
