/*
 * Turns notification results and device state into logging model values. getErrorDetails maps a
 * failed remote call's error onto a message, a status code and a stack trace inside an
 * ErrorDetails, and returns null for a success. getNotificationTypes turns three flags of a
 * NotificationManager into an array of push notification types.
 */
package com.netflix.games.messaging.notifications

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.Outcome
import com.netflix.games.messaging.impl.NotificationManager
import com.netflix.games.messaging.impl.NotificationsRemote
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

internal object NotificationUtils {
    @JvmStatic
    fun getErrorDetails(
        outcome: Outcome<Unit, NotificationsRemote.RemoteError>
    ): ErrorDetails? =
        when (outcome) {
            is Outcome.Failure -> {
                val errorMessage: String?
                val errorCause: Throwable?
                val statusCode: StatusCode

                // Each branch must assign all three vals exactly once, which Kotlin checks. Only
                // ServerFailure supplies a message, and only Unexpected keeps a throwable.
                when (val cause = outcome.error) {
                    is NotificationsRemote.RemoteError.Unexpected  -> {
                        errorMessage = null
                        errorCause = cause.cause
                        statusCode = StatusCode.INIT_SERVICE_TIMEOUT
                    }
                    is NotificationsRemote.RemoteError.Timeout     -> {
                        errorMessage = null
                        errorCause = null
                        statusCode = StatusCode.INIT_SERVICE_TIMEOUT
                    }
                    is NotificationsRemote.RemoteError.ServerFailure -> {
                        errorMessage = cause.message
                        // A server code that fromValue cannot match falls back to NETWORK_ERROR
                        // while the server's message is still kept.
                        statusCode = StatusCode.fromValue(cause.code) ?: StatusCode.NETWORK_ERROR

                        errorCause = null
                    }
                    else                              -> {
                        errorMessage = null
                        errorCause = null
                        statusCode = StatusCode.NETWORK_ERROR
                    }
                }

                // When no message was set, the status code's enum name is used as the message. The
                // code's numeric value is sent as a string.
                ErrorDetails(
                    errorMessage ?: statusCode.name,
                    statusCode.value.toString(),
                    false,
                    Log.getStackTraceString(errorCause),
                    null
                )
            }
            is Outcome.Success    -> {
                null
            }
        }

    @JvmStatic
    fun getNotificationTypes(metric: NotificationManager): Array<PushNotificationType> {
        // Types are added in badge, sound, alert order, each at most once, so the array holds zero
        // to three entries. It is empty when no flag is set.
        val notificationTypes = mutableListOf<PushNotificationType>()

        if (metric.badgePermissionGranted) {
            notificationTypes.add(PushNotificationType.badge)
        }
        if (metric.inSilentMode) {
            notificationTypes.add(PushNotificationType.sound)
        }
        if (metric.systemNotificationsEnabled) {
            notificationTypes.add(PushNotificationType.alert)
        }

        return notificationTypes.toTypedArray()
    }
}
