/*
 * Suspending callable that hands off to the service's login collection inside a coroutine.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.CoroutineScope

internal class CollectLoginTask(
  private val service: AccessServiceImpl,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    service.collectLogin()
  }
}
