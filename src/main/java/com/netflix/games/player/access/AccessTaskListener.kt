package com.netflix.games.player.access

import com.netflix.mediaclient.service.DebugEventReporter
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's sign-in, sign-out, ready profile and transfer, handed to the access tasks on the
 * service's scope: after a sign-in the profile gate comes (OnLoginTask); a sign-out shows the
 * sign-in screen and re-checks access (OnLogoutTask), logged as a debug event; a ready profile re-checks it
 * (OnProfileReadyTask); the game's handlers hear a transfer (ReportTransfer).
 */
internal class AccessTaskListener(private val service: AccessServiceImpl) : SimpleUserStatusListener() {
    override fun onLogin() {
        service.launch { OnLoginTask(service, AccessEvent.SHOW_PROFILE_GATE)(this) }
    }

    override fun onLogout(reason: UserAgent.LogoutReason?) {
        val logoutReason = reason ?: UserAgent.LogoutReason.UserInitiated
        DebugEventReporter.reportLogout(logoutReason.value)
        service.launch { OnLogoutTask(service, logoutReason)(this) }
    }

    override fun onCurrentProfileReadyToUse() {
        service.launch { OnProfileReadyTask(service)(this) }
    }

    override fun onPlayerTransfer() {
        service.launch(Dispatchers.Main) { service.ReportTransfer() }
    }
}
