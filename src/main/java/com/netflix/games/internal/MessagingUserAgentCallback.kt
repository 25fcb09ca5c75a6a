/*
 * Hooks the FCM agent up once the user agent is ready, using repositories held by the
 * MessagingSetup passed in. User agent errors are ignored.
 */
package com.netflix.games.internal

import com.netflix.fcm.FcmAgent
import com.netflix.games.messaging.data.SessionStateRepository
import com.netflix.mediaclient.android.app.PreAuthRepositoryProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NotificationPermissionStateManager

internal class MessagingUserAgentCallback(
    private val outer: MessagingSetup,
) : UserAgentCallback {
    override fun onUserAgentReady(userAgent: UserAgent) {
        with(outer) {
            // prepare() runs before any repository is read from outer. The lookup throws
            // IllegalArgumentException if no FcmAgent is registered, and the cast throws if
            // sessionStateRepository is not a SessionStateRepository.
            prepare()
            (requireNotNull(platform.agentRegistry().getAgent(FcmAgent::class.java)) as FcmAgent)
                .register(
                    userAgent,
                    gamesDataRepository,
                    sessionStateRepository as SessionStateRepository,
                    PreAuthRepositoryProvider.provide(platform.agentRegistry().getContext()),
                    NotificationPermissionStateManager.notificationPermissionFlow()
                )
        }
    }
    override fun onUserAgentError(status: Status) {
        // NO OP
    }
}
