/*
 * Thin suspending wrapper that returns the result of the service's access-state refresh.
 */
package com.netflix.games.player.access

internal class RefreshAccessStateTask(
  private val service: AccessServiceImpl,
) {
  suspend fun invokeSuspend() = service.refreshAccessState()
}
