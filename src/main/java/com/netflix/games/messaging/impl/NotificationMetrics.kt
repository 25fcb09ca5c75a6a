/*
 * Declares the suspending contract for reporting a notification token, a notification event with
 * its JSON payload, and a push family. Each call returns an Outcome whose status is a
 * MetricsStatus, which tells success apart from a network failure carrying a status code and
 * optional message, and from a thrown exception.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.Outcome
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * Notification metrics interface.
 */
public interface NotificationMetrics {

  public suspend fun logToken(
    token: String
  ): Outcome<Unit, out MetricsStatus>

  public suspend fun logNotificationEvent(
    notificationEvent: NotificationEvent,
    jsonData: String,
  ): Outcome<Unit, out MetricsStatus>

  public suspend fun logPushFamily(
    pushFamily: String
  ): Outcome<Unit, out MetricsStatus>

  public sealed interface MetricsStatus {
    public data object Success : MetricsStatus {
      /**
       * Success prints as this fixed text instead of the data object's default name, so any log of
       * the status shows it.
       */
      override fun toString(): String = "putMetric"
    }

    /**
     * Network failure.
     */
    public data class Network(val statusCode: Int, val message: String?) : MetricsStatus

    /**
     * System failure.
     */
    public data class System(val throwable: Throwable) : MetricsStatus
  }

  public sealed interface NotificationError {
    /**
     * System failure.
     */
    public data class System(val throwable: Throwable) : NotificationError
  }
}
