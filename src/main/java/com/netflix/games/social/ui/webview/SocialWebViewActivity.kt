/*
 * Shows a shared SocialWebView inside this activity and drives its screen from the view model's
 * event flow. The companion's open functions build intents that carry a view type, an optional
 * player id and a background flag. onCreate and onNewIntent read those extras through
 * loadFromIntent, which passes the request to the view model. Collected events switch between the
 * spinner and the page, end the render session once, show dialogs, and reset or finish. onDestroy
 * detaches the shared view and points its context wrapper back at the application context, so the
 * view does not keep the activity alive.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.util.TypedValueCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.session.SessionTracker
import com.netflix.games.social.session.SessionTrackerImpl
import com.netflix.games.social.tracking.WebViewEventTracker.RestartReason as ResetReason
import com.netflix.games.social.ui.viewmodel.SocialWebViewModel
import com.netflix.games.social.ui.viewmodel.SocialWebViewModelFactory
import com.netflix.games.social.ui.viewmodel.WebViewErrorType
import com.netflix.games.social.ui.viewmodel.VisibilityEvent as WebViewEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.mediaclient.util.WebViewHelper as WebViewUtils
import com.netflix.mediaclient.util.text.TemplateFormatter
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import java.io.Serializable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SocialWebViewActivity : SdkBaseActivity() {
    /**
     * Read from the launch intent. It picks the fade-in on open and the fade-out in finish; when
     * false, both transitions are suppressed.
     */
    private var displayBackground = false
    private lateinit var contentView: ViewGroup
    private lateinit var viewModel: SocialWebViewModel
    /**
     * Started in onCreate. finish ends it and clearSession abandons it, and both set it to null,
     * so whichever runs first is the only one that reports it.
     */
    private var session: Session? = null
    private lateinit var webViewContainer: FrameLayout // parent for the SocialWebView instance
    private lateinit var webView: SocialWebView       // singleton SocialWebView instance
    private lateinit var loadingView: ProgressBar
    /**
     * Main-thread scope for the event collector and for alert button actions; onDestroy cancels
     * it.
     */
    private val scope = MainScope()
    private val sessionTracker: SessionTracker = SessionTrackerImpl()
    /**
     * Stays true until the first Loaded or Failed event, so endRenderNavigationLevelSession runs
     * at most once per activity.
     */
    private var renderSessionActive = true

    /**
     * Gives the web view focus on press and release so keyboard input reaches the page. It returns
     * false, so the WebView still handles the touch itself.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
                -> if (!view.hasFocus()) view.requestFocus()
        }
        return false
    }

    override fun getUiScreen(): AppView = AppView.webView
    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.SocialWebViewActivity

    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the bridge is not READY, the callback disables itself and re-dispatches the press
        // so the default back handling runs. Once READY, back navigates inside the social page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(Launcher.logTag, "handleOnBackPressed")
                if (webView.state.value != BridgeState.READY) {
                    isEnabled = false // let the default back handling run
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    webView.goBack() // Handles "go back" from within the social view
                }
            }
        })

        // create layout
        WebViewUtils.initialize(this)
        setContentView(R.layout.social_webview_container_activity)
        contentView = findViewById(android.R.id.content)
        webViewContainer = findViewById(R.id.webview_container)
        loadingView = findViewById(R.id.loading_view)
        // The extra defaults to false, which covers intents built without the background flag.
        displayBackground = intent.getBooleanExtra("extra_display_background", false)
        if (displayBackground) {
            setSDKBackground()
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.fade_in, 0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
        // The tracking session starts before the web view is attached.
        session = sessionTracker.startSession()

        // create singleton webview instance
        webView = (SocialWebViewBase.create(this) as SocialWebView).also {
            // change context of existing webview to act as if the new activity is its parent
            (it.context as MutableContextWrapper).baseContext = this
            // The factory receives the shared web view, so the view model works on the same
            // instance this activity shows.
            viewModel = ViewModelProvider(this, SocialWebViewModelFactory(it)).get(SocialWebViewModel::class.java)
            // The shared view may still be inside an earlier activity's container. A View can have
            // only one parent, so it is removed first; otherwise addView would throw.
            val parentView = (it.parent as? ViewGroup)
            parentView?.run {
                this.removeView(it)
                Log.d(Launcher.logTag, "Removed singleton webview from previous parent before adding it")
            }
            it.id = R.id.social_webview
            // The view stays hidden until a Ready or Loaded event makes it visible.
            it.visibility = View.INVISIBLE // Don't show until "ready"
            webViewContainer.addView(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            WebViewUtils.configure(it.settings)

            // Combines the system bar, display cutout and IME insets, converts each edge from px
            // to dp, and writes them as CSS custom properties on the page root so the page can pad
            // itself. For example, a 96px top inset at density 3.0 becomes '32.0px'. The insets
            // are returned unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                val viewMetrics = webView.context.resources.displayMetrics
                val safeAreaInjectionScript =
                    """
            document.documentElement.style.setProperty('--android-safe-area-inset-top', '${TypedValueCompat.pxToDp(sysBars.top.toFloat(), viewMetrics)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-right', '${TypedValueCompat.pxToDp(sysBars.right.toFloat(), viewMetrics)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${TypedValueCompat.pxToDp(sysBars.bottom.toFloat(), viewMetrics)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-left', '${TypedValueCompat.pxToDp(sysBars.left.toFloat(), viewMetrics)}px');
            """
                webView.evaluateJavascript(safeAreaInjectionScript, null)
                insets
            }
        }
        // Collects view model events on the main thread until onDestroy cancels the scope.
        scope.launch { viewModel.events.collect(WebViewEventCollector(this@SocialWebViewActivity)) }

        // Without an intent there is nothing to load, so the activity closes with a fade and
        // returns before loadFromIntent.
        intent ?: run {
            Log.w("SdkBaseActivity", "Started with no intent! It should no happen!")
            finish()
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            return
        }
        loadFromIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // On each start, a bridge left in ERROR is force-reset and reloaded while the activity
        // stays open.
        if (webView.state.value == BridgeState.ERROR) {
            Log.i(Launcher.logTag, "Bridge is in error state, calling resetWebView")
            resetWebView(
                load = true,
                finishActivity = false,
                force = true,
                reason = ResetReason.ON_START_BRIDGE_IN_ERROR_STATE
            )
        }
        // The game play session id is pushed to the page on every start, not only on creation.
        webView.updateGamePlaySessionId(NetflixPlatformProvider.getGamePlaySessionId())
    }

    override fun onDestroy() {
        // clean WebView out of hosting Activity before it's destroyed
        val webView = webView
        // Important: Do not leak the Activity by leaving it set as the base context.
        (webView.context as MutableContextWrapper).baseContext = applicationContext
        // A newer instance may already hold the shared view (its onCreate can precede this destroy).
        if (webView.parent == null || webView.parent === webViewContainer) {
            ViewCompat.setOnApplyWindowInsetsListener(webView, null)
            webView.setOnTouchListener(null)
        }
        scope.cancel()
        // If a newer activity already holds the view, it is not a child of this container and this
        // call changes nothing.
        webViewContainer.removeView(webView)
        super.onDestroy()
    }

    /**
     * Besides ending the session, finish detaches the web view right away rather than waiting for
     * onDestroy, so the next instance can attach it.
     */
    override fun finish() {
        super.finish()

        // end the tracking session, if one is still running
        session?.let {
            sessionTracker.endSession(it)
            session = null
        }

        webViewContainer.removeView(webView)
        // animate closing if the background is displayed
        @Suppress("DEPRECATION")
        if (displayBackground) overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        else overridePendingTransition(0, 0)
    }

    /**
     * With the defaults, this resets the view, reloads it and closes the activity. errorCode and
     * force are handed to reset unchanged.
     */
    private fun resetWebView(
        load: Boolean = true,
        finishActivity: Boolean = true,
        errorCode: Int? = null,
        force: Boolean = false,
        reason: ResetReason,
    ) {
        webView.reset(load, reason, force, errorCode)
        if (finishActivity) {
            finish()
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Installs a fresh chrome client and the focus-on-touch listener each time, since the shared
     * view may have come from another activity, then asks the view model to load the target.
     */
    private fun loadView(viewType: SocialViewType, playerId: String?) {
        Log.d(Launcher.logTag, "loadView $viewType with playerID $playerId")
        webView.apply {
            webChromeClient = SocialWebChromeClient()
            setOnTouchListener { view, event -> handleTouch(view, event) }
        }
        viewModel.loadView(viewType, playerId)
    }

    /**
     * Abandons the session instead of ending it. Because session becomes null, a later finish does
     * not report it a second time.
     */
    private fun clearSession() = session?.let {
        sessionTracker.abandonSession(it)
        session = null
    }

    /**
     * Appends a localized error-code line to the message. For code 1234, the errorCode placeholder
     * receives "NGP-2-1234" on the line after the message text.
     */
    private fun errorMessage(@StringRes messageRes: Int, errorCode: Int) =
        "${getString(messageRes)}\n" +
            TemplateFormatter
                .from(getString(R.string.label_error_code))
                .put("errorCode", "NGP-2-$errorCode")
                .format()

    /**
     * Forwards to the service agent dialog; the negative button and its action are optional.
     */
    private fun showDialog(title: String, message: String, positiveText: String, onPositive: () -> Unit, negativeText: String? = null, onNegative: (() -> Unit)? = null) {
        displayServiceAgentDialog(title, message, positiveText, onPositive, negativeText, onNegative, false)
    }

    /**
     * Nothing happens if the view extra is missing or is not a SocialViewType. The player id may
     * be null.
     */
    private fun loadFromIntent(startIntent: Intent) {
        startIntent.getSerializableExtra("extra_social_view")?.also { socialView ->
            if (socialView is SocialViewType) {
                loadView(
                    viewType = socialView,
                    playerId = startIntent.getStringExtra("extra_player_id"),
                )
            }
        }
    }

    /**
     * A new request reuses this activity and its web view. The tracking session is not restarted.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("SdkBaseActivity", "Received new intent when UI is visible")
        loadFromIntent(intent)
    }

    /**
     * Maps each view model event to UI changes on this activity. All work runs on the main scope.
     */
    private class WebViewEventCollector(
        private val activity: SocialWebViewActivity,
    ) : FlowCollector<WebViewEvent> {
        override suspend fun emit(value: WebViewEvent) {
            Log.d(Launcher.logTag, "webViewEvents: $value")
            when (value) {
                is WebViewEvent.Loading -> {
                    // The spinner covers the hidden page while it loads.
                    activity.loadingView.visibility = View.VISIBLE
                    activity.webView.visibility = View.INVISIBLE
                }
                is WebViewEvent.Ready -> {
                    activity.loadingView.visibility = View.GONE
                    activity.webView.visibility = View.VISIBLE
                }
                is WebViewEvent.Loaded -> {
                    activity.loadingView.visibility = View.GONE
                    activity.webView.visibility = View.VISIBLE
                    // The first Loaded event ends the render session with Success. Later Loaded
                    // events only update visibility.
                    if (activity.renderSessionActive) {
                        activity.renderSessionActive = false
                        activity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
                    }
                }
                is WebViewEvent.Closed -> {
                    // Closing from the page uses the same fade as the error paths.
                    activity.finish()
                    @Suppress("DEPRECATION")
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
                is WebViewEvent.Failed -> {
                    // A failure ends the render session only if no Loaded event ended it first;
                    // the views are left as they are.
                    if (activity.renderSessionActive) {
                        activity.renderSessionActive = false
                        activity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
                    }
                }
                is WebViewEvent.FinishActivities -> activity.sendFinishNetflixActivitiesBroadcast()
                is WebViewEvent.ShowAlert -> {
                    // The spinner is hidden so the alert is not shown over it.
                    activity.loadingView.visibility = View.GONE
                    value.alert.run {
                        activity.showDialog(
                            title = contentTitle,
                            message = contentDescription,
                            positiveText = primaryButtonText,
                            onPositive = { activity.scope.launch { activity.webView.sendButtonAction(this@run, primaryButtonType) } },
                            negativeText = secondaryButtonText,
                            onNegative = { secondaryButtonType?.let { type -> activity.scope.launch { activity.webView.sendButtonAction(this@run, type) } } },
                        )
                    }
                    // The alert is tracked after its dialog has been requested.
                    activity.sessionTracker.trackAlert(value.alert)
                }
                is WebViewEvent.ResetWebView -> {
                    // If the activity is already finishing or destroyed, the reset is skipped.
                    // Otherwise the view is reset without reloading, and the default
                    // finishActivity closes the activity.
                    if (activity.isFinishing || activity.isDestroyed) {
                        Log.d(Launcher.logTag, "webViewEvents: ResetWebView - state valid, do nothing")
                    } else {
                        Log.d(Launcher.logTag, "webViewEvents: ResetWebView - navigated home, resetting webview")
                        activity.resetWebView(load = false, reason = ResetReason.NAVIGATED_HOME)
                    }
                }
                is WebViewEvent.ShowError -> {
                    activity.loadingView.visibility = View.GONE
                    val code = value.code
                    // BRIDGE resets with the error code and closes. INIT reloads and closes.
                    // NETWORK only closes and leaves the web view as it is.
                    when (value.type) {
                        WebViewErrorType.BRIDGE ->
                            activity.showDialog(
                                title = activity.getString(R.string.error_login_failure_unknown_title),
                                message = activity.errorMessage(messageRes = R.string.error_try_again_later, errorCode = code),
                                positiveText = activity.getString(R.string.label_ok),
                                onPositive = { activity.resetWebView(errorCode = code, reason = ResetReason.DIALOG_ERROR_BRIDGE) },
                            )

                        WebViewErrorType.INIT ->
                            activity.showDialog(
                                title = activity.getString(R.string.error_login_failure_unknown_title),
                                message = activity.errorMessage(messageRes = R.string.error_login_failure_unknown_message, errorCode = code),
                                positiveText = activity.getString(R.string.label_ok),
                                onPositive = { activity.resetWebView(load = true, finishActivity = true, reason = ResetReason.DIALOG_ERROR_INIT) },
                            )

                        WebViewErrorType.NETWORK ->
                            activity.showDialog(
                                title = activity.getString(R.string.error_no_network_title),
                                message = activity.errorMessage(messageRes = R.string.error_no_network_message, errorCode = code),
                                positiveText = activity.getString(R.string.label_ok),
                                onPositive = { activity.finish(); @Suppress("DEPRECATION") activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out) },
                            )
                    }

                    // Error 8001 abandons the tracking session before the code is tracked. Every
                    // error code is tracked.
                    if (code == 8001) activity.clearSession()
                    activity.sessionTracker.trackErrorCode(code.toLong())
                }
            }
        }
    }

    /**
     * Serves both as the entry point for opening each social screen and as the log tag source for
     * this file.
     */
    internal companion object Launcher : TaggedLogger("nf_SocialWebviewActivity") {
        fun openFriendsList(context: Context) {
            context.startActivity(buildIntent(context, SocialViewType.FRIENDS_LIST, displayBackground = true))
        }

        fun openPrivacySettings(context: Context) {
            context.startActivity(buildIntent(context, SocialViewType.PRIVACY_SETTINGS, displayBackground = true))
        }

        fun openBlockedPlayers(context: Context) {
            context.startActivity(buildIntent(context, SocialViewType.BLOCKED_PLAYERS, displayBackground = true))
        }

        /**
         * Player-targeted screens replace the intent flags with NEW_TASK so a non-activity context
         * can start them. These screens open without the background.
         */
        fun openPlayerAction(context: Context, playerId: String) = context.startActivity(
            buildIntent(
                context = context,
                socialViewTarget = SocialViewType.PLAYER_ACTION,
                playerId = playerId,
                requiresPlayerId = true,
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK },
        )

        fun openBlockPlayer(context: Context, playerId: String) = context.startActivity(
            buildIntent(
                context = context,
                socialViewTarget = SocialViewType.BLOCK_PLAYER,
                playerId = playerId,
                requiresPlayerId = true,
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK },
        )

        fun openReportPlayer(context: Context, playerId: String) = context.startActivity(
            buildIntent(
                context = context,
                socialViewTarget = SocialViewType.REPORT_PLAYER,
                playerId = playerId,
                requiresPlayerId = true,
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK },
        )

        /**
         * Throws IllegalArgumentException when a player id is required but null. Every intent also
         * gets a freshly generated activity session key.
         */
        private fun buildIntent(context: Context, socialViewTarget: SocialViewType, playerId: String? = null, requiresPlayerId: Boolean = false, displayBackground: Boolean = false): Intent {
            if (requiresPlayerId && playerId == null) throw IllegalArgumentException("Player ID is missing!")
            return Intent(context, SocialWebViewActivity::class.java).apply {
                putExtra("extra_display_background", displayBackground)
                putExtra("extra_social_view", socialViewTarget as Serializable)
                playerId?.let { putExtra("extra_player_id", playerId) }
                NetflixActivity.addNetflixActivitySessionKey(this, NetflixActivitySessionKeyGenerator.generate("friendsActivity"))
            }
        }
    }
}
