package com.netflix.games.messaging.service

import com.netflix.games.Outcome
import com.netflix.games.messaging.impl.NotificationManager
import com.netflix.games.messaging.impl.NotificationsRemote
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * The server side of push notifications ([com.netflix.games.messaging.notifications.NotificationsServiceImpl]):
 * the notification events it logs and the push token it registers or revokes.
 */
internal interface NotificationsService : NotificationsRemote {
    fun notifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String): Outcome<Unit, NotifyError>

    suspend fun registerToken(notificationToken: String): Outcome<Unit, RegistrationError>

    suspend fun revokeToken(notificationToken: String): Outcome<Unit, RegistrationError>

    sealed interface NotifyError {
        data class Unexpected(val cause: Throwable) : NotifyError
    }

    /** How a registration fails; [remoteError] is the same failure as a [NotificationsRemote.RemoteError]. */
    sealed interface RegistrationError {
        data object Timeout : RegistrationError

        data class Unexpected(val cause: Throwable) : RegistrationError

        data class RequestFailed(val code: Int, val message: String?) : RegistrationError

        fun remoteError(): NotificationsRemote.RemoteError = when (this) {
            Timeout -> NotificationsRemote.RemoteError.Timeout
            is Unexpected -> NotificationsRemote.RemoteError.Unexpected(cause)
            is RequestFailed -> NotificationsRemote.RemoteError.ServerFailure(code, message)
        }
    }
}

/** What the device allows for notifications, as the push registration reports it. */
internal typealias MessagingMetric = NotificationManager
