package com.netflix.games.internal

import android.content.Context
import com.netflix.fcm.FcmAgent
import com.netflix.games.AppContextHolder
import com.netflix.games.LogcatLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.messaging.data.SessionStateRepository
import com.netflix.games.messaging.notifications.NotificationsFactory
import com.netflix.games.messaging.notifications.fetchUserAgent
import com.netflix.games.messaging.push.PermissionProvider
import com.netflix.games.messaging.push.TokenChangeListener
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow

/**
 * The program's messaging start: once the platform's user agent is ready,
 * [MessagingUserAgentCallback] hands the Firebase agent the push token's registerer, the app's
 * foreground state, the notification permission and the player's answers to permission requests,
 * so that the token is registered for the signed-in player.
 */
internal class MessagingSetup(private val context: Context, val platform: NetflixPlatformImpl) {
    /** Where each token, permission and login state goes: the notifications service's registerer. */
    lateinit var gamesDataRepository: TokenChangeListener
        private set

    val sessionStateRepository = SessionStateRepository(platform.getAgentRepository().getAppLifecycleState())

    fun prepare() {
        val settings = LogcatLogger()
        val remote = NotificationsFactory.createNotificationsRemote(context, ClLoggerImpl(), settings)
        val registerer = NotificationsFactory.createNotificationsRegistration(remote, settings)
        gamesDataRepository = TokenChangeListener { token, permission, isLoggedIn -> registerer.updateConfig(token, permission, isLoggedIn) }
    }

    fun start() = platform.fetchUserAgent(MessagingUserAgentCallback(this))
}

internal fun NetflixPlatformImpl.agentRegistry(): AgentRepository = getAgentRepository()

@Suppress("UnusedReceiverParameter")
internal fun AgentRepository.getContext(): Context = AppContextHolder.getApplication()

/** The Firebase agent listens for push tokens and hands each, with the permission and login state, to [tokenListener]. */
internal fun FcmAgent.register(
    userAgent: UserAgent,
    tokenListener: TokenChangeListener,
    sessionState: SessionStateRepository,
    permissionProvider: PermissionProvider,
    consentFlow: Flow<Boolean>,
) = startListening(userAgent, tokenListener, permissionProvider, sessionState.foregroundFlow(), consentFlow)
