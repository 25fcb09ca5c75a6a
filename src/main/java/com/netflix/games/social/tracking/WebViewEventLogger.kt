package com.netflix.games.social.tracking

import com.netflix.cl.model.event.session.Session
import com.netflix.games.connectivity.NetworkStatus
import com.netflix.games.social.tracking.WebViewEventTracker.RestartReason
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.WebBridgeConfig
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewParams
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** What the social web view logs ([WebViewEventTracker]): bridge messages, alerts, errors and its sessions. */
interface WebViewEventLogger {
    fun onInitializationRestart(restartReason: RestartReason?)
    fun onWebBridgeInit(config: WebBridgeConfig)
    fun onBridgeMessageReceived(message: String)
    fun onBridgeMessageSent(method: String, payload: WebViewParams?)
    fun onUnrecoverableError(errorCode: Int)
    fun onAlertPresented(alert: WebViewAlert)
    fun onAlertPresentedById(alertId: Long)
    fun onAlertClosed(alert: WebViewAlert, type: AlertType)
    fun onErrorOccurred(bridgeErrorCode: Int)
    fun onErrorOccurredWithContext(bridgeErrorCode: Int, errorContext: Any?)
    fun startInitializationSession(): Session
    fun startPresentationSession(): Session
    fun startOpenViewSession(params: WebViewParams?): Session
    fun failSession(session: Session)
    fun cancelSession(session: Session)
    fun endSession(session: Session)
    fun failSessionWithError(session: Session, errorCode: Int)
}

/** Counts the bridge's messages from the page ([com.netflix.games.social.ui.webview.SocialWebBridge]). */
interface BridgeEventTracker {
    fun track(jsName: String)
}

/** Logs each message the page sends the bridge as the web view's received bridge message. */
class DefaultBridgeEventTracker(private val logger: WebViewEventLogger = WebViewEventTracker()) : BridgeEventTracker {
    override fun track(jsName: String) = logger.onBridgeMessageReceived(jsName)
}

/* The platform's values under the names the tracker reads them by. */
internal val NetflixPlatformProvider.gamePlaySessionId get() = getGamePlaySessionId()
internal val NetflixPlatformProvider.gameSdkType get() = getGameSdkType()
internal fun NetflixPlatformImpl.getAppPlatform(): AgentRepository = getAgentRepository()
internal fun AgentRepository.getForegroundTracker(): AppStateTracker = getAppLifecycleState()
internal fun AppStateTracker.isForeground(): Boolean = isInForeground()

/* The connectivity checks under the names the tracker reads them by. */
internal fun NetworkStatus.isNetworkConstrained(): Boolean = isMeteredAndRestricted()
internal fun NetworkStatus.isNetworkCellular(): Boolean = hasCellularTransport()

/** The bridge methods the page's init config names (the game's capabilities). */
internal fun WebBridgeConfig.getSupportedMethods() = capabilities
