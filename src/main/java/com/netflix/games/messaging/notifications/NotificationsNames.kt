package com.netflix.games.messaging.notifications

import com.netflix.games.messaging.service.NotificationsService
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgent

// The notification parts under the names the registerer, the factory and the login handler use.
internal typealias NotificationTokenService = NotificationsService
internal typealias NotificationsRemoteImpl = NotificationsServiceImpl

internal val UserAgent.isUserLoggedIn: Boolean get() = isUserLoggedIn()

/** Calls [callback] once the platform's user agent is ready, or failed. */
@Suppress("UnusedReceiverParameter")
internal fun NetflixPlatform.fetchUserAgent(callback: UserAgentCallback) =
    NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
        override fun onReady(agent: UserAgent) = callback.onUserAgentReady(agent)

        override fun onFailed() = callback.onUserAgentError(CommonStatus.INIT_FAILURE)
    })
