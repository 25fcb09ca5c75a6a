/*
 * Publishes an access state carrying the given event with default status and no extra details,
 * labelled "onLogin" for the service.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.CommonStatus
import kotlinx.coroutines.CoroutineScope

internal class OnLoginTask(
  private val service: AccessServiceImpl,
  private val event: AccessEvent,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val access = CommonStatus.DEFAULT
    val update = AccessStateUpdate(
      event,
      access,
      null,
      null,
    )
    service.publishState(update, "onLogin")
  }
}
