/*
 * Builds the notification objects and wires them together. createNotificationsApi needs a
 * registration and a remote, so callers create the remote first, then the registration from it,
 * and then the API. Each call makes new instances, and the easy-mode onboarding flag is read at
 * the moment of creation.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.fcm.MessagingOnboardingFlags
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.impl.NotificationManager
import com.netflix.games.messaging.impl.NotificationsApiImpl
import com.netflix.games.messaging.impl.NotificationsRegistration
import com.netflix.games.messaging.impl.NotificationsRemote
import com.netflix.mediaclient.service.NetflixPlatform

internal object NotificationsFactory {
    @JvmStatic
    fun createNotificationsApi(
        context: Context,
        settings: Logger,
        registration: NotificationsRegistration,
        remote: NotificationsRemote,
        notificationManager: NotificationManager,
        platform: NetflixPlatform
    ): NotificationsApi {
        val store = NotificationsStore(context, settings)
        // This holds the easy-mode flag as read now, so a later change of the flag isn't seen by
        // this API instance.
        val fcmManager = MessagingOnboardingFlags.isEasyModeEnabled()
        // Constructing the handler immediately starts fetching the user agent.
        val loginHandler = NotificationsLoginHandler(platform)
        return NotificationsApiImpl(
            store,
            registration,
            remote,
            notificationManager,
            fcmManager,
            loginHandler,
            settings
        )
    }
    
    @JvmStatic
    fun createNotificationsRegistration(
        remote: NotificationsRemote,
        settings: Logger
    ): NotificationsRegistration {
        return NotificationsRegistration(remote, settings)
    }
    
    @JvmStatic
    fun createNotificationsRemote(
        context: Context,
        clLogger: ClLogger,
        settings: Logger
    ): NotificationsRemote {
        // The remote is enabled only if the easy-mode flag is on when it is created.
        return NotificationsRemoteImpl(
            context,
            clLogger,
            settings,
            isEnabled = MessagingOnboardingFlags.isEasyModeEnabled()
        )
    }
}
