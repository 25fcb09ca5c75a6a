/*
 * Turns messaging events into client-logging discrete events and wraps push-token registration and
 * revocation in logged sessions. notifyMessagingEvent maps each NotificationEvent to an event
 * built from the JSON tracking data and logs it synchronously. registerToken and revokeToken each
 * start a RegisterForPushNotifications session, run the matching private suspend function under a
 * timeout, and then end the session with a record that carries the outcome. The private functions
 * turn callback-based tasks into suspending calls. They share a UserAgent that getRepository
 * fetches on first use and caches in a mutable field.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.cl.model.PushNotificationsRegistrationType
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.cl.model.event.session.RegisterForPushNotificationsEnded
import com.netflix.cl.model.event.session.action.RegisterForPushNotifications
import com.netflix.games.Outcome
import com.netflix.games.Timeouts
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Logger
import com.netflix.games.logging.Loggable
import com.netflix.games.messaging.service.MessagingMetric
import com.netflix.games.messaging.service.NotificationsService
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.push.RegisterPushDeviceTokenTask
import com.netflix.mediaclient.service.push.RevokePushConsentTask
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.TimeUtils
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.tracking.LocalNotificationData
import com.netflix.nfgsdk.internal.tracking.NotificationTrackingInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration
import kotlinx.coroutines.withTimeoutOrNull

/**
 * NotificationsServiceImpl handles tracking and Netflix stack communication required for remote notifications.
 */
internal class NotificationsServiceImpl(
    private val context: Context,
    private val logger: ClLogger,
    private val settings: Logger,
    private val tag: String = "NotificationsServiceImpl",
    private val isEnabled: Boolean,
    private val messagingMetric: MessagingMetric = DefaultMessagingMetric(context, logger),
    private val timeout: Duration = Timeouts.defaultTimeout
) : NotificationsService {

    companion object;

    private fun log(message: String) = settings.log(tag, message)

    /**
     * Stays null until getRepository first obtains an agent. The session records read it for the
     * logged-in flag, so a session whose repository lookup never finished reports false.
     */
    private var userAgent: UserAgent? = null

    override fun notifyMessagingEvent(
        notificationEvent: NotificationEvent,
        jsonData: String
    ): Outcome<Unit, NotificationsService.NotifyError> {
        log("notifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        // Anything thrown inside the try, whether while parsing jsonData, building an event or
        // logging it, is returned as NotifyError.Unexpected instead of propagating.
        return try {
            // One timestamp is taken per call and shared by whichever event is built.
            val timeSinceEpoch = TimeUtils.timeSinceEpoch()
            val trackingInfo = NotificationTrackingInfo(jsonData)
            // The constructors do not share an argument order. PRESENTED takes isEnabled before
            // the timestamp, while ACKNOWLEDGED and DISMISSED take the timestamp first, so keep
            // the order when editing a branch.
            val discreteEvent: com.netflix.cl.model.event.discrete.DiscreteEvent = when (notificationEvent) {
                // Only the RECEIVED event takes the extra leading 0L argument.
                NotificationEvent.RECEIVED -> PushNotificationReceived(
                    0L,
                    isEnabled,
                    timeSinceEpoch,
                    trackingInfo
                )
                NotificationEvent.PRESENTED -> PushNotificationPresented(
                    isEnabled,
                    timeSinceEpoch,
                    trackingInfo
                )
                NotificationEvent.ACKNOWLEDGED -> PushNotificationAcknowledged(
                    timeSinceEpoch,
                    isEnabled,
                    trackingInfo
                )
                // The same jsonData is parsed a second time as LocalNotificationData to supply the
                // scheduled time and payload. This event gets no isEnabled flag.
                NotificationEvent.SCHEDULED -> LocalNotificationData(jsonData).let { localNotification ->
                    LocalNotificationScheduled(
                        localNotification.scheduledTime(),
                        localNotification.payload(),
                        timeSinceEpoch,
                        trackingInfo
                    )
                }
                NotificationEvent.DISMISSED -> PushNotificationDismissed(
                    timeSinceEpoch,
                    isEnabled,
                    trackingInfo
                )
                // Ignored notifications are tracked as dismissed.
                NotificationEvent.IGNORED -> PushNotificationDismissed(
                    timeSinceEpoch,
                    isEnabled,
                    trackingInfo
                )
            }
            // Reached only when parsing and event construction succeeded, so a failed parse logs
            // nothing.
            logger.logEvent(discreteEvent)
            Outcome.Success(Unit)
        } catch (e: Throwable) {
            Outcome.Failure(NotificationsService.NotifyError.Unexpected(e))
        }
    }

    override suspend fun registerToken(
        notificationToken: String
    ): Outcome<Unit, NotificationsService.RegistrationError> {
        // This start event is passed into the ended record below, so the two session calls are
        // paired through the same object.
        val event = RegisterForPushNotifications(null, null, null, null)
        logger.startSession(event)

        // The inner call always returns a non-null Outcome, so null here can only mean the timeout
        // elapsed. That case is mapped to RegistrationError.Timeout.
        val result = withTimeoutOrNull(timeout) {
            registerMessagingToken(notificationToken)
        } ?: Outcome.Failure(NotificationsService.RegistrationError.Timeout)
        // The logged-in flag comes from the cached agent. If the timeout fired before
        // getRepository stored it, the flag is false even for a logged-in user.
        val session = RegisterForPushNotificationsEnded(
            event,
            false,
            notificationToken,
            registrationInfo(messagingMetric),
            userAgent?.isUserLoggedIn() ?: false,
            PushNotificationsRegistrationType.register,
            messagingMetric.isEnabled(),
            isEnabled,
            registrationError(result)
        )
        // The session is ended after success, request failure and timeout alike, before the result
        // is returned to the caller.
        logger.endSession(session)

        return result
    }

    /**
     * Mirrors registerToken step for step, differing only in the revoke helper and the revoke
     * registration type in the ended record.
     */
    override suspend fun revokeToken(
        notificationToken: String
    ): Outcome<Unit, NotificationsService.RegistrationError> {
        val event = RegisterForPushNotifications(null, null, null, null)
        logger.startSession(event)

        val result = withTimeoutOrNull(timeout) {
            revokeMessagingToken(notificationToken)
        } ?: Outcome.Failure(NotificationsService.RegistrationError.Timeout)
        val session = RegisterForPushNotificationsEnded(
            event,
            false,
            notificationToken,
            registrationInfo(messagingMetric),
            userAgent?.isUserLoggedIn() ?: false,
            PushNotificationsRegistrationType.revoke,
            messagingMetric.isEnabled(),
            isEnabled,
            registrationError(result)
        )
        logger.endSession(session)

        return result
    }

    /**
     * Informs Netflix stack of the notificationToken.
     */
    private suspend fun registerMessagingToken(
        notificationToken: String
    ): Outcome<Unit, NotificationsService.RegistrationError> {
        log("registerMessagingToken(notificationToken=$notificationToken)")
        // If the repository cannot be obtained, the call fails as Unexpected before any task is
        // started, and suspendCancellableCoroutine is never entered.
        val repository = try {
            // The first call may suspend while waiting for the platform agent. That wait counts
            // against the caller's timeout.
            getRepository()
        } catch (e: Throwable) {
            return Outcome.Failure(NotificationsService.RegistrationError.Unexpected(e))
        }
        // Suspends until the task's callback resumes the continuation. Each callback resumes it
        // exactly once, with success or a RequestFailed built from the status.
        return suspendCancellableCoroutine { continuation ->
            RegisterPushDeviceTokenTask(
                notificationToken,
                context,
                repository,
                messagingMetric,
                object : RegisterPushDeviceTokenTask.Callback {
                    override fun onSuccess() {
                        log("onRegisterPushDeviceTokenSuccessful")
                        // Resuming here hands Outcome.Success back through
                        // suspendCancellableCoroutine to registerToken.
                        continuation.resume(Outcome.Success(Unit))
                    }

                    override fun onFailure(status: Status) {
                        log("onRegisterPushDeviceTokenFailure $status")
                        // The status code's numeric value and message are copied into
                        // RequestFailed so callers can inspect the server response.
                        continuation.resume(
                            Outcome.Failure(
                                NotificationsService.RegistrationError.RequestFailed(
                                    status.getStatusCode().getValue(),
                                    status.getMessage()
                                )
                            )
                        )
                    }
                }
            ).execute()
        }
    }

    /**
     * Informs Netflix stack of the grant revocation.
     */
    private suspend fun revokeMessagingToken(
        notificationToken: String
    ): Outcome<Unit, NotificationsService.RegistrationError> {
        log("revokeMessagingToken(notificationToken=$notificationToken)")
        val repository = try {
            // Same repository lookup as registration. A missing agent becomes Unexpected before
            // any revoke task runs.
            getRepository()
        } catch (e: Throwable) {
            return Outcome.Failure(NotificationsService.RegistrationError.Unexpected(e))
        }
        // Unlike the register task, the revoke task is built without the context or
        // messagingMetric.
        return suspendCancellableCoroutine { continuation ->
            RevokePushConsentTask(
                notificationToken,
                repository,
                object : RevokePushConsentTask.Callback {
                    override fun onSuccess() {
                        log("onRevokePushConsentSuccessful")
                        continuation.resume(Outcome.Success(Unit))
                    }

                    override fun onFailure(status: Status) {
                        log("onRevokePushConsentFailure $status")
                        continuation.resume(
                            Outcome.Failure(
                                NotificationsService.RegistrationError.RequestFailed(
                                    status.getStatusCode().getValue(),
                                    status.getMessage()
                                )
                            )
                        )
                    }
                }
            ).execute()
        }
    }


    /** Retrieves the [GraphQLRepository] from the Netflix stack. */
    private suspend fun getRepository(): GraphQLRepository {
        // The field is a var, so it is copied into a local to allow the null check and smart cast.
        val userAgent = userAgent
        if (userAgent != null) {
            return userAgent.getGraphQLRepository()
        }

        // The fetched agent is stored in the field, so later calls and the session records reuse
        // it without waiting again.
        this.userAgent =
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        // A null agent throws here, and registerMessagingToken or revokeMessagingToken turn that
        // into RegistrationError.Unexpected.
        val initializedUserAgent =
            this.userAgent ?: throw RuntimeException("UserAgent failed to initialize.")
        return initializedUserAgent.getGraphQLRepository()
    }

}
