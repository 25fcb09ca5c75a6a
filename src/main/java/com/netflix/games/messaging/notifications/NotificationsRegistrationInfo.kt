package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.games.LogcatLogger
import com.netflix.games.Outcome
import com.netflix.games.cl.ClLogger
import com.netflix.games.messaging.service.MessagingMetric
import com.netflix.games.messaging.service.NotificationsService
import org.json.JSONArray
import org.json.JSONObject

/** The device's notification settings ([NotificationManagerImpl]) for the notifications service. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun DefaultMessagingMetric(context: Context, clLogger: ClLogger): MessagingMetric =
    NotificationManagerImpl(context, LogcatLogger())

/** The notification types the device allows, as a registration session reports them. */
internal fun registrationInfo(metric: MessagingMetric): JSONObject =
    JSONObject().put("notificationTypes", JSONArray(NotificationUtils.getNotificationTypes(metric).map { it.name }))

/** The error a registration session reports; null on success. */
internal fun registrationError(result: Outcome<Unit, NotificationsService.RegistrationError>): ErrorDetails? =
    NotificationUtils.getErrorDetails(
        when (result) {
            is Outcome.Success -> result
            is Outcome.Failure -> Outcome.Failure(result.error.remoteError())
        })
