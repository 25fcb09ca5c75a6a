/*
 * Runs the agent's initialize step from a suspend call that takes a coroutine scope.
 */
package com.netflix.games.social.ui.c

import kotlinx.coroutines.CoroutineScope

internal class InitializeLambda(
  private val collector: SocialUiAgentImpl  // Outer class for accessing dependencies
) {
  suspend fun invoke(scope: CoroutineScope) {
    collector.initialize()
  }
}
