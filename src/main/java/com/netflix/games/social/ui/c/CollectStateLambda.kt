package com.netflix.games.social.ui.c

import kotlinx.coroutines.CoroutineScope

internal class CollectStateLambda(
  private val collector: SocialUiAgentImpl  // Outer class for accessing dependencies
) {
  suspend fun invoke(scope: CoroutineScope) {  // Collects the web view's state into the agent's collector
    val webview = collector.webViewController ?: return  // Get the web view controller, or exit if there is none
    // A null state flow also makes invoke return at once without collecting anything.
    webview.stateFlow()?.collect(collector.stateCollector)  // Collecting a state flow never returns
  }
}
