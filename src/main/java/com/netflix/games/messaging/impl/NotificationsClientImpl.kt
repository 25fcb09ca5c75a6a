/*
 * Passes notification tokens and events to a token store, a collector and metrics, launching each
 * piece of work as a coroutine in the client's own scope, which runs on the IO dispatcher by
 * default. At construction the client subscribes to login and logout callbacks. A login sets the
 * loading flag and registers any stored token again, and a logout clears the flag. The public
 * methods return at once, and the stores and remote calls finish later on the coroutine.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementation of [NotificationsApi] that registers notification tokens and reports
 * notification events through [NotificationMetrics].
 *
 * @param coroutineContext Coroutine context the client runs on.
 */
public class NotificationsClientImpl internal constructor(
  private val tokenStore: TokenStore,
  private val notificationCollector: Collector,
  private val metrics: NotificationMetrics,
  private val eventsClient: EventsClient,
  private val autoOnboardingEnabled: Boolean,
  arpCallbackAdapter: CallbackAdapter,
  private val loggingConfig: Logger,
  private val clientName: String = "NotificationsClientImpl",
  override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : Loggable, NotificationsApi, CoroutineScope {

  /**
   * True from a login callback until the next logout. Each coroutine reads it when it calls
   * registerToken, not when it is launched, so a logout in between makes it pass false.
   */
  private var loading = false

  init {
    arpCallbackAdapter.registerCallbacks(object : CallbackAdapter.Callbacks {
      override fun onLoggedIn() {
        // Set before the launch so the coroutine sees true unless a logout arrives first.
        loading = true
        launch {
          // register the stored notification token again, if any
          val notificationToken = tokenStore.getToken()
          // With no saved token, for example before any token was registered, a login does nothing
          // further.
          if (notificationToken != null) {
            notificationCollector.registerToken(
              notificationToken,
              eventsClient.isEnabled(),
              loading,
            )
          }
        }
      }

      override fun onLoggedOut() {
        loading = false
      }
    })
  }

  override val tag: String get() = clientName

  override val logger: Logger get() = loggingConfig

  override fun registerNotificationToken(notificationToken: String) {
    logDebug("registerNotificationToken(notificationToken=${notificationToken})")
    // With auto onboarding on, the token is neither saved nor registered, so a later login only
    // finds a token saved earlier.
    if (autoOnboardingEnabled) {
      logDebug("Auto onboarding enabled, skipping token registration")
      return
    }

    // The token is saved before registration in the same coroutine, so it stays available to the
    // login path even if registerToken throws.
    launch {
      // store the notification token for future pushes
      tokenStore.saveToken(notificationToken)

      notificationCollector.registerToken(
          notificationToken,
          eventsClient.isEnabled(),
          loading,
      )
    }
  }

  override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
    logDebug("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")

    launch {
      notifyMessagingEvent(notificationEvent, jsonData)
    }
  }


  private suspend fun notifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String) {
    logDebug("doNotifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")

    val result = metrics.logNotificationEvent(
        notificationEvent = notificationEvent,
        jsonData = jsonData,
    )
    // Only the Outcome is handled here, and nothing is returned to the caller of
    // handleNotificationEvent.
    logFailure(result)
  }


  public companion object

  /**
   * Callback adapter notifying the client of logged in/logged out events.
   */
  public interface CallbackAdapter {
    /**
     * The client calls this exactly once, during construction.
     */
    public fun registerCallbacks(callbacks: Callbacks)

    public interface Callbacks {
      public fun onLoggedOut()

      public fun onLoggedIn()
    }
  }
}
