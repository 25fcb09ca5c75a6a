/*
 * Wires the notifications client together. The factory function builds a NotificationsClientImpl
 * from a token store, registration, the device's notification settings and a login monitor. It
 * wraps the remote in ServiceNotificationMetrics so token and event calls reach the service. That
 * metrics class maps the service's error types onto MetricsStatus values. LoginMonitor adapts the
 * client's callback registration to a single listener.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.Outcome
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationRegisterer
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.messaging.service.NotificationsService
import java.util.concurrent.TimeoutException

// The parts NotificationsClientImpl is built from, under the names it takes them by.
internal typealias TokenStore = NotificationTokenStore
/**
 * Collector and NotificationsRegistration both name NotificationRegisterer, and EventsClient names
 * the device's notification settings type.
 */
internal typealias Collector = NotificationRegisterer
internal typealias EventsClient = NotificationManager
internal typealias NotificationsRegistration = NotificationRegisterer

/**
 * Builds the notifications API ([NotificationsClientImpl]) as NotificationsFactory asks for it, and
 * the login monitor it is told of logins by.
 */
internal object NotificationsApiImpl {
    /**
     * The remote must be a NotificationsService, because the cast throws ClassCastException when
     * the client is built otherwise. The same Logger goes to both the client and the metrics.
     */
    operator fun invoke(
        store: TokenStore,
        registration: NotificationsRegistration,
        remote: NotificationsRemote,
        notificationManager: NotificationManager,
        autoOnboardingEnabled: Boolean,
        loginMonitor: LoginMonitor,
        settings: Logger,
    ): NotificationsApi = NotificationsClientImpl(
        store,
        registration,
        ServiceNotificationMetrics(remote as NotificationsService, settings),
        notificationManager,
        autoOnboardingEnabled,
        loginMonitor,
        settings,
    )

    /** Tells its [Listener] of logins and logouts. */
    interface LoginMonitor : NotificationsClientImpl.CallbackAdapter {
        fun setListener(metric: Listener)

        // The client's callbacks are wrapped in a Listener by interface delegation, so each
        // callback the monitor reports goes straight to the callbacks the client passed.
        override fun registerCallbacks(callbacks: NotificationsClientImpl.CallbackAdapter.Callbacks) =
            setListener(object : Listener, NotificationsClientImpl.CallbackAdapter.Callbacks by callbacks {})

        interface Listener : NotificationsClientImpl.CallbackAdapter.Callbacks
    }
}

/** [NotificationMetrics] over the notifications service: events and tokens go to its log and server. */
internal class ServiceNotificationMetrics(
    private val service: NotificationsService,
    private val settings: Logger,
) : NotificationMetrics {
    /**
     * Success passes through unchanged. RequestFailed keeps its code and message as Network, and
     * Unexpected becomes System with its cause. Timeout has no cause, so it becomes System with a
     * new TimeoutException.
     */
    override suspend fun logToken(token: String): Outcome<Unit, out NotificationMetrics.MetricsStatus> =
        when (val result = service.registerToken(token)) {
            is Outcome.Success -> result
            is Outcome.Failure -> Outcome.Failure(
                when (val error = result.error) {
                    is NotificationsService.RegistrationError.RequestFailed ->
                        NotificationMetrics.MetricsStatus.Network(error.code, error.message)
                    is NotificationsService.RegistrationError.Unexpected -> NotificationMetrics.MetricsStatus.System(error.cause)
                    NotificationsService.RegistrationError.Timeout ->
                        NotificationMetrics.MetricsStatus.System(TimeoutException("push token registration timed out"))
                })
        }

    /**
     * The service's notify call has a single error kind, so any failure becomes System carrying
     * that cause.
     */
    override suspend fun logNotificationEvent(
        notificationEvent: NotificationEvent,
        jsonData: String,
    ): Outcome<Unit, out NotificationMetrics.MetricsStatus> =
        when (val result = service.notifyMessagingEvent(notificationEvent, jsonData)) {
            is Outcome.Success -> result
            is Outcome.Failure -> Outcome.Failure(
                when (val error = result.error) {
                    is NotificationsService.NotifyError.Unexpected -> NotificationMetrics.MetricsStatus.System(error.cause)
                })
        }

    /**
     * The push family is only written to the log at debug level and always reports success; the
     * service is not called.
     */
    override suspend fun logPushFamily(pushFamily: String): Outcome<Unit, out NotificationMetrics.MetricsStatus> {
        settings.log("ServiceNotificationMetrics", "pushFamily=$pushFamily")
        return Outcome.Success(Unit)
    }
}
