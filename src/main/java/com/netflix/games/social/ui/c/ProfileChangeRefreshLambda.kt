package com.netflix.games.social.ui.c

import kotlinx.coroutines.CoroutineScope

internal class ProfileChangeRefreshLambda(
  private val collector: SocialUiAgentImpl // Access to the outer agent instance
) {
  /**
   * Runs in the caller's coroutine; anything refresh throws reaches the caller.
   */
  suspend fun invoke(scope: CoroutineScope) {
    // Refresh with the label "profileChange"
    collector.refresh("profileChange")
  }
}
