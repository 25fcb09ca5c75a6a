package com.netflix.games.social.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.games.social.tracking.WebViewEventTracker
import com.netflix.games.social.tracking.WebViewEventTracker.RestartReason
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.viewmodel.ErrorType
import com.netflix.mediaclient.Log
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The social web app's WebView, one per process ([getInstance]) so that the page stays loaded
 * between the social screens; [SocialWebViewActivity] shows it. It loads the address of the SDK
 * config's web view settings ([load]), hands the page [SocialWebBridge] and sends the bridge's
 * scripts ([WebBridgeHelper]). What the page tells the bridge becomes the bridge's state
 * ([state]) and the view's states ([viewState]).
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class SocialWebView private constructor(context: MutableContextWrapper) : WebView(context),
    WebBridgeStateListener, WebBridgeEventListener, WebViewMetricsCollector, DisposableHandle {

    val bridge = SocialWebBridge()
    private val tracker = WebViewEventTracker()
    private val status = MutableStateFlow(BridgeState.NONE)
    private val viewStates = MutableSharedFlow<SocialViewState>(replay = 1, extraBufferCapacity = 8)
    private val main = Handler(Looper.getMainLooper())
    private var address: String? = null

    /** The SDK config's web view settings, set when the page is loaded. */
    var config: WebViewConfig = WebViewConfig()

    val state: StateFlow<BridgeState> get() = status

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        bridge.addStatefulCollector(this)
        bridge.addCollector(this)
        addJavascriptInterface(bridge, BRIDGE_NAME)
        webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (!request.isForMainFrame) return
                Log.d(logTag, "page failed: ${error.errorCode} ${error.description}")
                status.value = BridgeState.ERROR
                viewStates.tryEmit(SocialViewState.Error(8002, ErrorType.NETWORK))
            }
        }
    }

    fun stateFlow(): StateFlow<BridgeState> = state

    fun bridgeStatus(): StateFlow<BridgeState> = state

    fun viewState(): Flow<SocialViewState> = viewStates

    /** How long a view may take to open (the config's openViewTimeout). */
    fun loadingTimeoutMillis(): Long = config.openViewTimeoutSeconds * 1000L

    /** Loads the social web app at [url]; the bridge waits for the page. */
    fun load(url: String) {
        address = url
        status.value = BridgeState.LOADING
        onMain { loadUrl(url) }
    }

    /** Loads the page again for [trigger] when [force] is set (a profile change). */
    fun load(force: Boolean, trigger: RestartReason) {
        if (force) reset(true, trigger, force, null)
    }

    /**
     * Clears the page for [reason]: the page talks to a no-op bridge while it goes; with [load] the
     * social web app is loaded again, else the view stays empty until the next load.
     */
    fun reset(load: Boolean, reason: RestartReason, force: Boolean, errorCode: Int?) {
        Log.d(logTag, "reset $reason load=$load force=$force error=$errorCode")
        tracker.onInitializationRestart(reason)
        status.value = BridgeState.NONE
        onMain {
            removeJavascriptInterface(BRIDGE_NAME)
            addJavascriptInterface(NoOpWebBridge(), BRIDGE_NAME)
            loadUrl("about:blank")
            removeJavascriptInterface(BRIDGE_NAME)
            addJavascriptInterface(bridge, BRIDGE_NAME)
            if (load) address?.let { load(it) }
        }
    }

    fun sendInitConfig(config: InitConfig) = send(WebBridgeHelper.getInitWebBridgeScript(config))

    fun loadHomeView() = send(WebBridgeHelper.getOpenFriendsListScript())

    fun loadPlayerActionView(playerId: String) = send(WebBridgeHelper.getOpenSocialActionSheetScript(playerId))

    fun loadBlockPlayerView(playerId: String) = send(WebBridgeHelper.getOpenBlockPlayerActionSheetScript(playerId))

    fun loadReportPlayerView(playerId: String) = send(WebBridgeHelper.getOpenReportPlayerActionSheetScript(playerId))

    fun loadPrivacySettingsView() = send(WebBridgeHelper.getOpenPrivacySettingsScript())

    fun loadBlockedPlayersView() = send(WebBridgeHelper.getOpenBlockedPlayersScript())

    /** Back inside the social web app. */
    override fun goBack() = send(WebBridgeHelper.getGoBackScript())

    fun updateGamePlaySessionId(sessionId: String?) = send(WebBridgeHelper.getGameplaySessionIdChangeScript(sessionId))

    /** Tells the page which button of its [alert] the player pressed. */
    fun sendButtonAction(alert: WebViewAlert, type: AlertType) = send(WebBridgeHelper.getOnAlertCloseScript(type, alert.alertId))

    /** A realtime social event, handed to the page. */
    override fun record(event: JSONObject) = send(WebBridgeHelper.getOnNRTSEventScript(event))

    /** Lets the page go: the next [getInstance] makes a new view. */
    override fun dispose() {
        instance = null
        onMain { destroy() }
    }

    private fun send(message: WebBridgeHelper.BridgeMessage) {
        tracker.onBridgeMessageSent(message.command, message.openViewParams)
        onMain { evaluateJavascript(message.script, null) }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    override fun onWebBridgeReady() {
        status.value = BridgeState.READY_FOR_INIT
    }

    override fun onWebReady() {
        status.value = BridgeState.READY
    }

    override fun onUnrecoverableError() {
        status.value = BridgeState.ERROR
        viewStates.tryEmit(SocialViewState.Error(8001, ErrorType.BRIDGE))
    }

    override fun onInitializationError() {
        status.value = BridgeState.ERROR
        viewStates.tryEmit(SocialViewState.Error(8000, ErrorType.INIT))
    }

    override fun onViewReady() {
        viewStates.tryEmit(SocialViewState.Loaded)
    }

    override fun onCloseWebView() {
        viewStates.tryEmit(SocialViewState.Closed)
    }

    override fun onGoToGame() {
        viewStates.tryEmit(SocialViewState.Dismissed)
    }

    override fun onShowAlert(alert: WebViewAlert) {
        viewStates.tryEmit(SocialViewState.Message(alert))
    }

    companion object {
        const val logTag = "nf_SocialWebView"

        /** The name the page finds the bridge under. */
        private const val BRIDGE_NAME = "nfSocialBridge"

        @Volatile
        private var instance: SocialWebView? = null

        fun getInstance(context: Context): SocialWebView = instance ?: synchronized(this) {
            instance ?: SocialWebView(MutableContextWrapper(context.applicationContext)).also { instance = it }
        }
    }
}

/** Where the social screens get the one social web view. */
object SocialWebViewBase {
    fun create(context: Context): WebView = SocialWebView.getInstance(context)
}

/* Names the agent, the activity and the view models give the social web view and its parts. */
typealias SocialWebViewImpl = SocialWebView
typealias StatefulSocialCache = SocialWebView
typealias DisposableMetricsCollector = DisposableHandle
typealias InitConfig = GameInfo
typealias WebBridgeConfig = GameInfo
typealias BridgeState = WebViewState
typealias SocialBridgeStatus = WebViewState
typealias SocialWebBridgeStatus = WebViewState
typealias SocialViewType = WebViewPage
typealias WebViewParams = OpenViewCommand
typealias WebViewScreen = SocialView
typealias MetricRecorder = com.netflix.games.social.ui.repository.MetricsRecorder

/** What the page is showing, as the bridge tells it. */
sealed class SocialViewState {
    object Idle : SocialViewState()
    object Loaded : SocialViewState()
    object Closed : SocialViewState()
    object Dismissed : SocialViewState()
    class Message(private val alert: WebViewAlert) : SocialViewState() {
        fun message(): WebViewAlert = alert
    }
    class Error(private val code: Int, private val source: ErrorType) : SocialViewState() {
        fun code(): Int = code
        fun source(): ErrorType = source
    }
}

/** The buttons of the page's alerts. */
enum class AlertType { CANCEL, CONFIRM }

/** The JavaScript interfaces the social web view hands the page. */
interface MetricsCollector

/** What registers with [SocialWebBridge] for the page's lifecycle. */
interface WebBridgeStateListener {
    fun onWebBridgeReady()
    fun onWebReady()
    fun onUnrecoverableError()
}

/** What registers with [SocialWebBridge] for the page's view and alert messages. */
interface WebBridgeEventListener {
    fun onViewReady()
    fun onCloseWebView()
    fun onGoToGame()
    fun onShowAlert(alert: WebViewAlert)
    fun onInitializationError()
}

/** Where [SocialWebBridge]'s collectors are removed. */
interface CollectorRegistry {
    fun removeStatefulCollector(collector: WebBridgeStateListener)
    fun removeCollector(collector: WebBridgeEventListener)
}

/** What the game offers the social web app beyond the bridge's methods (none named yet). */
enum class GameCapability
