/*
 * Builds client-logging events and sessions for a web view and its native bridge, and hands them
 * to a ClLogger. Most events carry the same shared fields: the tracking id held in the companion
 * object, the page name, the game play session id and SDK type read from NetflixPlatformProvider,
 * and a TrackingInfo from commonInfo that snapshots app foreground state and network status.
 * Session methods create a session, start it on the logger and return it. The caller later passes
 * it back to endSession, cancelSession, failSession or failSessionWithError, which wrap it in an
 * ending event. Error methods turn an integer bridge error code into an ErrorReason and
 * ErrorDetails through errorReason and errorDetails.
 */
package com.netflix.games.social.tracking

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageReceived
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.discrete.game.webview.UnrecoverableError
import com.netflix.cl.model.event.discrete.game.webview.WebBridgeInit
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.game.webview.Initialization
import com.netflix.cl.model.event.session.action.game.webview.OpenView
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.cl.model.game.AppStateType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.games.AppContextProvider
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.connectivity.NetworkStatus
import com.netflix.games.connectivity.NetworkStatusMonitor
import com.netflix.games.social.network.SocialApiError
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.WebBridgeConfig
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewParams
import com.netflix.games.social.ui.webview.WebViewScreen
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.TrackingInfoFactory

import org.json.JSONObject

/**
 * Logs web view related discrete events and metrics.
 */
class WebViewEventTracker constructor(
  private val logger: ClLogger = ClLoggerImpl(),
  private val pageName: String = "1.10.1",
  private val networkStatus: NetworkStatus = NetworkStatusMonitor(AppContextProvider.getContext())
) : WebViewEventLogger {

  /**
   * trackingId lives in the companion object, so it is shared by every tracker instance. Events
   * logged before updateTrackingId is called carry null.
   */
  companion object {
    private var trackingId: Long? = null

    /**
     * Replaces the id for all instances at once; passing null clears it for later events.
     */
    fun updateTrackingId(id: Long?) {
      trackingId = id
    }
  }

  /**
   * restartInfo logs both the ordinal and the name, so reordering or inserting constants changes
   * the logged restartReasonCode values.
   */
  enum class RestartReason {
    BRIDGE_INITIALIZATION_ERROR,
    BRIDGE_UNRECOVERABLE_ERROR,
    DIALOG_ERROR_BRIDGE,
    DIALOG_ERROR_INIT,
    NAVIGATED_HOME,
    ON_START_BRIDGE_IN_ERROR_STATE,
    PROFILE_CHANGE;
  }

  override fun onInitializationRestart(restartReason: RestartReason?) {
    // Unlike the other events, this one gets restartInfo, which is the common info with the
    // restart reason fields merged in.
    logger.logEvent(InitializationRestart(
        trackingId,
        pageName,
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null,
        restartInfo(restartReason)
      ))
  }

  override fun onWebBridgeInit(config: WebBridgeConfig) {
    // Supported methods are logged by their toString form, and no common tracking info is attached
    // to this event.
    logger.logEvent(WebBridgeInit(
        config.getSupportedMethods()
      .map { it.toString() }.toTypedArray(),
        trackingId,
        pageName,
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null
      ))
  }


  /**
   * The raw message string is logged unparsed, tagged as flowing from web to native.
   */
  override fun onBridgeMessageReceived(message: String) {
    logger.logEvent(BridgeMessageReceived(
        message,
        null,
        BridgeMessageDirection.webToNative,
        trackingId,
        pageName,
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null,
        commonInfo()
      ))
  }

  override fun onBridgeMessageSent(
    method: String,
    payload: WebViewParams?
  ) {
    // payload is passed through as given and may be null; the direction is tagged native to web.
    logger.logEvent(BridgeMessageSent(
        method,
        payload,
        BridgeMessageDirection.nativeToWeb,
        trackingId,
        pageName,
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null,
        commonInfo()
      ))
  }

  override fun onUnrecoverableError(errorCode: Int) {
    // Uses the same code mapping as onErrorOccurred, so a non-8001 code still yields whatever
    // reason errorReason picks for it.
    logger.logEvent(UnrecoverableError(
        null,
        errorReason(errorCode),
        ErrorType.socialApi,
        null,
        null,
        errorDetails(errorCode),
        trackingId,
        pageName,
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null,
        commonInfo()
      ))
  }

  override fun onAlertPresented(alert: WebViewAlert) {
    // A missing alertId is logged as -1. The alert is serialized with toJson and re-parsed, so
    // org.json throws JSONException if that text is not a valid object.
    logger.logEvent(AlertPresented(
        trackingId,
        null,
        NetflixPlatformProvider.gamePlaySessionId,
        pageName,
        alert.alertId?.toLong() ?: -1L,
        JSONObject(alert.toJson()),
        AppView.webView,
        false,
        commonInfo()
      ))
  }

  override fun onAlertPresentedById(alertId: Long) {
    // Only the id is known here, so it fills both id slots and the alert content is an empty JSON
    // object.
    logger.logEvent(AlertPresented(
        trackingId,
        alertId,
        NetflixPlatformProvider.gamePlaySessionId,
        pageName,
        alertId,
        JSONObject(),
        AppView.webView,
        false,
        commonInfo()
      ))
  }

  override fun onAlertClosed(
    alert: WebViewAlert,
    type: AlertType
  ) {
    logger.logEvent(AlertClosed(
        trackingId,
        null,
        NetflixPlatformProvider.gamePlaySessionId,
        when (type) {
          AlertType.CANCEL -> AlertActionType.cancel
          AlertType.CONFIRM -> AlertActionType.confirm
        },
        pageName,
        alert.alertId?.toLong() ?: -1L,
        JSONObject(alert.toJson()),
        AppView.webView,
        null,
        CommandValue.WebViewAlertCloseCommand,
        commonInfo()
      ))
  }

  override fun onErrorOccurred(bridgeErrorCode: Int) {
    logger.logEvent(ErrorOccurred(
        null,
        errorReason(bridgeErrorCode),
        ErrorType.socialApi,
        null,
        null,
        errorDetails(bridgeErrorCode),
        trackingId,
        pageName,
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null,
        commonInfo()
      ))
  }

  override fun onErrorOccurredWithContext(
    bridgeErrorCode: Int,
    errorContext: Any?
  ) {
    // Identical to onErrorOccurred except that errorContext fills the fourth slot instead of null.
    logger.logEvent(ErrorOccurred(
        null,
        errorReason(bridgeErrorCode),
        ErrorType.socialApi,
        errorContext,
        null,
        errorDetails(bridgeErrorCode),
        trackingId,
        pageName,
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null,
        commonInfo()
      ))
  }

  override fun startInitializationSession(): Session {
    return Initialization(
        trackingId,
        AppView.webView,
        NetflixPlatformProvider.gamePlaySessionId,
        null,
        pageName,
        null,
        commonInfo()
      ).also {
        // The session is started before being returned, so the caller holds a live session that it
        // must end through one of the ending methods.
        logger.startSession(it)
      }
  }

  override fun startPresentationSession(): Session {
    return WebViewPresentation(
        trackingId,
        NetflixPlatformProvider.gamePlaySessionId,
        pageName,
        AppView.webView,
        commonInfo()
      ).also {
        logger.startSession(it)
      }
  }

  override fun startOpenViewSession(params: WebViewParams?): Session {
    return OpenView(
        trackingId,
        AppView.webView,
        null,
        when (params?.getScreen()) {
          WebViewScreen.FRIENDS_LIST -> AppView.gameSocialFriendsList
          WebViewScreen.BLOCKED_LIST -> AppView.gameSocialBlockedPlayersList
          WebViewScreen.PRIVACY_SETTINGS -> AppView.privacySettings
          WebViewScreen.ACTION_SHEET -> AppView.gameSocialInGamePlayerCard
          WebViewScreen.REPORT_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard
          WebViewScreen.BLOCK_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard
          null -> AppView.webView
        },
        NetflixPlatformProvider.gamePlaySessionId,
        params,
        pageName,
        commonInfo()
      ).also {
        logger.startSession(it)
      }
  }

  override fun failSession(session: Session) {
    // Fails with no error string; failSessionWithError is the variant that attaches one.
    logger.endSession(ActionFailed(
        session,
        null
      ))
  }

  override fun cancelSession(session: Session) {
    logger.endSession(SessionCanceled(session))
  }

  override fun endSession(session: Session) {
    logger.endSession(SessionEnded(session))
  }

  override fun failSessionWithError(
    session: Session,
    errorCode: Int
  ) {
    // Uses only the registry name from errorDetails, which is "UNKNOWN_ERROR" for an unregistered
    // code.
    logger.endSession(ActionFailed(
        session,
        errorDetails(errorCode).errorString
      ))
  }

  // Merges the restart reason fields into the common tracking info.
  private fun restartInfo(reason: RestartReason?): TrackingInfo? {
    // Copies the common info into a fresh JSONObject through its string form. The reason is built
    // as its own JSON, wrapped in a TrackingInfo and parsed back, then its keys are copied over. A
    // null reason contributes an empty object, so the result is just the common info. For
    // PROFILE_CHANGE it adds restartReasonCode 6 and restartReasonName "PROFILE_CHANGE".
    return commonInfo().let { info ->
      (if (info != null) JSONObject(info.toString()) else JSONObject()).also { merged ->
        (reason?.let {
          JSONObject().apply {
            put("restartReasonCode", reason.ordinal)
            put("restartReasonName", reason.name)
          }.let { TrackingInfoFactory.create(it) }
        }?.let { JSONObject(it.toString()) } ?: JSONObject()).let {
          // Reason keys overwrite any common key with the same name.
          for (key in it.keys())
            merged.put(key, it.get(key))
        }
      }.let { TrackingInfoFactory.create(it) }
    }
  }

  private fun commonInfo(): TrackingInfo? {
    return JSONObject().apply {
      // If any link in this chain is null the app counts as not foreground, so it is logged as
      // backgrounded.
      put("appState", (NetflixPlatformProvider.netflixPlatformProperty
        ?.getAppPlatform()
        ?.getForegroundTracker()
        ?.isForeground() ?: false).let {
          if (it) AppStateType.foregrounded
          else AppStateType.backgrounded
        })
      // Network flags are read on every call, so each event records the status at the moment it
      // was built.
      put("networkAvailable", networkStatus.isNetworkAvailable())
      put("networkConstrained", networkStatus.isNetworkConstrained())
      put("networkCellular", networkStatus.isNetworkCellular())
    }.let { TrackingInfoFactory.create(it) }
  }

  private fun errorDetails(errorCode: Int): ErrorDetails {
    // The name is looked up in the registry map by code, falling back to "UNKNOWN_ERROR". The code
    // itself is kept as a string, so 8007 becomes "8007".
    return ErrorDetails(
        SocialApiError.Codes.Registry
        .getErrorNames()[errorCode]
      ?: "UNKNOWN_ERROR",
        errorCode.toString(),
        true,
        null,
        null
      )
  }

  /**
   * A null code and any unlisted code, for example 8006, both map to invalidState.
   */
  private fun errorReason(errorCode: Int?): ErrorReason = when (errorCode) {
    null -> ErrorReason.invalidState
    8000 -> ErrorReason.initializationError
    8001 -> ErrorReason.unrecoverableError
    8002 -> ErrorReason.failedToLoad
    8003 -> ErrorReason.didNotReceiveURLLoaded
    8004 -> ErrorReason.missingAutoLoginToken
    8005 -> ErrorReason.didNotReceiveWebBridgeReady
    8007 -> ErrorReason.timedOut
    else -> ErrorReason.invalidState
  }

}
