package com.netflix.games.messaging.notifications

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger

/**
 * NotificationRegisterer registers or revokes the notification token
 * depending on the notification permission and the login state.
 *
 * Note: NotificationRegisterer doesn't verify the status of push notification, rather
 * it uses the values passed to it.
 */
class NotificationRegisterer private constructor(
    private val tokenService: NotificationTokenService,
    override val logger: Logger,
    override val tag: String = "NotificationRegisterer",
) : Loggable {

    /** Registers and revokes through the notifications service [remote]. */
    internal constructor(remote: com.netflix.games.messaging.impl.NotificationsRemote, logger: Logger) :
        this(remote as NotificationTokenService, logger)

    /** The name the notifications client calls [updateConfig] by. */
    suspend fun registerToken(notificationToken: String, isEnabled: Boolean, isLoggedIn: Boolean) =
        updateConfig(notificationToken, isEnabled, isLoggedIn)

    /**
     * Updates the configuration of the notification registerer.
     * Registers the token when notifications are enabled and the user is logged in,
     * revokes it when the user is logged in with notifications disabled.
     */
    suspend fun updateConfig(
        notificationToken: String,
        isEnabled: Boolean,
        isLoggedIn: Boolean,
    ) {
       logger.log(TAG, "Configuration state update: token=$notificationToken, permission=$isEnabled, isLoggedIn=$isLoggedIn")

        if (isEnabled && isLoggedIn) {
            // Notifications are enabled, attempt to register token.
            logger.log(TAG, "Registering token $notificationToken")
            val result = tokenService.registerToken(notificationToken)
            logFailure(result)
        } else if (isLoggedIn) {
            // Notifications are disabled - revoke the token
            logger.log(TAG, "Revoking token")
            val result = tokenService.revokeToken(notificationToken)
            logFailure(result)
        } else {
            logger.log(TAG, "Not logged in, skipping token registration/revoke")
        }
    }

    companion object {
        private const val TAG = "NotificationRegisterer"
    }
}
