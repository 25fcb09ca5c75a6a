package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.network.status.ConnectionStatus
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector

private class ConnectionStatusCollector<T>(
    private val collector: SocialUiAgentImpl,
    private val agent: UserAgent,
) : FlowCollector<ConnectionStatus> {
    override suspend fun emit(value: ConnectionStatus) {
        Log.d("nf_socialUiAgentImpl", "listenToConnectionStatus: $value")
        when (value) {
            is ConnectionStatus.Connected -> {
                // The connected flag is set before the profile check, so it is set even for a
                // profile that is not activated.
                collector.isConnected = true

                if (agent.isCurrentProfileActivated) {
                    val watcher = collector.profileRefresher
                    watcher.refresh()
                }
            }
            is ConnectionStatus.Disconnected -> collector.isConnected = false
        }
    }
}
