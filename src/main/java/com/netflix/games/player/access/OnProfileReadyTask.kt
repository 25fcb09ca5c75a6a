/*
 * Waits until the service reports ready, then rechecks access; both calls carry the profile-ready
 * label.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.CoroutineScope

internal class OnProfileReadyTask(
  private val service: AccessServiceImpl,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    service.awaitReady("onProfileReadyToUse")
    service.recheckAccess("onProfileReadyToUse")
  }
}
