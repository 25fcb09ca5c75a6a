/*
 * On logout, publishes a state that asks for the login screen and carries the logout reason's
 * value, then starts a fresh access check labelled with that reason.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope

internal class OnLogoutTask(
  private val service: AccessServiceImpl,
  private val reason: UserAgent.LogoutReason,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val update = AccessStateUpdate(
      AccessEvent.SHOW_LOGIN_SCREEN,
      CommonStatus.DEFAULT,
      reason.value(),
      null,
    )
    service.publishState(update, "onLogout")
    service.recheckAccess("OnLogout $reason")
  }
}
