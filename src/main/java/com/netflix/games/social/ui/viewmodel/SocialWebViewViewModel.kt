/*
 * Drives the loading, spinner and error lifecycle of a social web view by turning its bridge
 * status, view state and app visibility into one stream of VisibilityEvent values. Three
 * coroutines on the work dispatcher collect those sources from init, while loadView either loads a
 * page right away or queues it until the bridge reports READY. The spinner and timeout jobs and
 * the queued action are shared state guarded by the instance lock. A page load restarts both
 * timers, and only a Loaded view state or an ERROR bridge status cancels them.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.metrics.DefaultMetricsReporter
import com.netflix.games.social.metrics.MetricsReporter
import com.netflix.games.social.ui.webview.SocialViewState
import com.netflix.games.social.ui.webview.SocialViewType
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.games.social.ui.webview.SocialWebBridgeStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.android.app.toFlow
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SocialWebViewViewModel(
    private val collector: SocialWebView,
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val workDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val metricsReporter: MetricsReporter = DefaultMetricsReporter()
) : ViewModel() {

    companion object : LogTagProvider("nf_SocialWebViewViewModel")

    /**
     * Cancels any earlier timeout so only one is pending. Once the collector's timeout has
     * elapsed, it emits an Error and reports the same code to metrics, unless Loaded or a bridge
     * ERROR cancelled it first.
     */
    @Synchronized
    private fun startTimeoutTimer() {
        Log.d(logTag, "set loading timer, show error if not loaded in 10 seconds")
        timeoutJob?.cancel()
        timeoutJob = viewModelScope.launch(workDispatcher) {
            delay(collector.loadingTimeoutMillis())
            mutableEvents.tryEmit(VisibilityEvent.Error(8003, ErrorSource.BRIDGE))
            metricsReporter.reportError(8003)
        }
    }

    /**
     * Each call restarts the countdown from zero. For example, a LOADING status at t=0 and then
     * loadSocialView at t=1.5s means the spinner shows at t=3.5s unless Loaded arrives first.
     */
    @Synchronized
    private fun startSpinnerTimer() {
        Log.d(logTag, "setSpinnerTimer, show spinner if not ready in 2 seconds")
        spinnerJob?.cancel()
        spinnerJob = viewModelScope.launch(workDispatcher) {
            delay(2_000)
            mutableEvents.tryEmit(VisibilityEvent.ShowSpinner)
        }
    }

    /**
     * These jobs and the queued action are read and written from several coroutines, always while
     * holding this instance's lock.
     */
    private var spinnerJob: Job? = null
    private var timeoutJob: Job? = null
    /**
     * Holds at most one queued load, so a second loadView before READY replaces the first and only
     * the latest page is loaded.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * With replay of 1, a collector that subscribes late still gets the most recent event. tryEmit
     * never suspends, and its false result on a full buffer is ignored, which drops that event.
     */
    private val mutableEvents = MutableSharedFlow<VisibilityEvent>(replay = 1, extraBufferCapacity = 1)
    val events: SharedFlow<VisibilityEvent> = mutableEvents.asSharedFlow()

    private val viewStates: Flow<SocialViewState> = collector.viewState()

    init {
        viewModelScope.launch(workDispatcher) {
            collector.bridgeStatus().collect { status ->
                Log.d(logTag, "socialWebBridgeStatus: $status")
                when (status) {
                    SocialWebBridgeStatus.NONE -> {}
                    SocialWebBridgeStatus.READY_FOR_INIT -> Log.d(logTag, "socialWebBridgeStatus: READY_FOR_INIT do nothing")
                    SocialWebBridgeStatus.READY -> {
                        Log.d(logTag, "socialWebBridgeStatus: READY load pending action if any")
                        // The lock is reentrant, so loadSocialView can take it again to clear this
                        // action and restart the timers. When nothing is queued, READY does
                        // nothing.
                        synchronized(this@SocialWebViewViewModel) { pendingAction?.invoke() }
                    }

                    // Cancelling both timers stops a later spinner or timeout error. The bridge
                    // failure itself is not emitted as an event here.
                    SocialWebBridgeStatus.ERROR -> {
                        Log.d(logTag, "socialWebBridgeStatus: ERROR -- cancel loading jobs")
                        synchronized(this@SocialWebViewViewModel) {
                            timeoutJob?.cancel()
                            spinnerJob?.cancel()
                        }
                    }

                    SocialWebBridgeStatus.LOADING -> {
                        Log.d(logTag, "socialWebBridgeStatus: LOADING -- setSpinnerTimer")
                        startSpinnerTimer()
                    }
                }
            }
        }

        viewModelScope.launch(workDispatcher) {
            viewStates
                .collect { state ->
                    Log.d(logTag, "socialViewState: $state")
                    // The timers are cancelled before Loaded is emitted, so no ShowSpinner or
                    // timeout Error can follow a successful load.
                    if (state == SocialViewState.Loaded) {
                        synchronized(this@SocialWebViewViewModel) {
                            timeoutJob?.cancel()
                            spinnerJob?.cancel()
                        }
                        mutableEvents.tryEmit(VisibilityEvent.Loaded)
                    } else if (state == SocialViewState.Closed) {
                        mutableEvents.tryEmit(VisibilityEvent.Closed)
                    } else if (state == SocialViewState.Dismissed) {
                        mutableEvents.tryEmit(VisibilityEvent.Dismissed)
                    } else if (state == SocialViewState.Idle) {
                        // nothing to do
                    } else if (state is SocialViewState.Message) {
                        mutableEvents.tryEmit(VisibilityEvent.Message(state.message()))
                    } else
                        if (state is SocialViewState.Error) {
                            // View-state errors keep their own code and source, and they are also
                            // sent to metrics.
                            mutableEvents.tryEmit(VisibilityEvent.Error(state.code(), state.source()))
                            metricsReporter.reportError(state.code())
                        }
                }
        }

        // If the platform or its visibility provider is unavailable, this coroutine ends and
        // AppInBackground is never emitted. Only a false visibility value emits.
        viewModelScope.launch(workDispatcher) {
            val applicationVisibilityProvider =
                NetflixPlatformProvider.netflixPlatformProperty?.services()?.applicationVisibilityProvider()
            if (applicationVisibilityProvider == null) {
                Log.e(logTag, "Failed to retrieve applicationVisibilityProvider")
                return@launch
            }
            applicationVisibilityProvider.toFlow().collect { visible ->
                if (!visible) {
                    Log.d(logTag, "App is in background - checking if webview should be reset")
                    mutableEvents.tryEmit(VisibilityEvent.AppInBackground)
                }
            }
        }
    }

    fun loadView(page: SocialViewType, playerId: String?) {
        synchronized(this) {
            // The status check and the queuing happen under the same lock that the READY collector
            // takes, so a queued action can't be missed by a READY handled in between.
            if (collector.bridgeStatus().value != SocialWebBridgeStatus.READY) {
                startSpinnerTimer() // if the bridge isn't ready, start the timer before queuing the action
                Log.d(logTag, "activity requested loadView, bridge not ready, queue action and setSpinnerTimer")
                // if the bridge isn't ready, queue the action to take it when bridge is ready
                pendingAction = { loadSocialView(page, playerId) }
                return
            }
        }

        // When the bridge is READY, the page loads right away. A synchronous exception from
        // loadSocialView becomes a bridge Error with a metrics report.
        try {
            loadSocialView(page, playerId)
        } catch (e: Exception) {
            Log.e(logTag, "Failed to load a social view")
            mutableEvents.tryEmit(VisibilityEvent.Error(8002, ErrorSource.BRIDGE))
            metricsReporter.reportError(8002)
        }
    }

    private fun loadSocialView(page: SocialViewType, playerId: String?) {
        Log.d(logTag, "loadSocialView: $page")
        // The view calls run on the UI dispatcher. A missing playerId on a player-specific page is
        // only logged, and the timers below still start, so the timeout error surfaces unless a
        // Loaded state comes.
        viewModelScope.launch(uiDispatcher) {
            when (page) {
                SocialViewType.HOME, SocialViewType.FRIENDS_LIST -> collector.loadHomeView()

                SocialViewType.PLAYER_ACTION -> playerId?.let {
                    collector.loadPlayerActionView(it)
                } ?: Log.e("SdkBaseActivity", "Player ID is missing for player action view")

                SocialViewType.BLOCK_PLAYER -> playerId?.let {
                    collector.loadBlockPlayerView(it)
                } ?: Log.e("SdkBaseActivity", "Player ID is missing for block player action view")

                SocialViewType.REPORT_PLAYER -> playerId?.let {
                    collector.loadReportPlayerView(it)
                } ?: Log.e("SdkBaseActivity", "Player ID is missing for report player action view")

                SocialViewType.PRIVACY_SETTINGS -> collector.loadPrivacySettingsView()
                SocialViewType.BLOCKED_PLAYERS -> collector.loadBlockedPlayersView()
            }
        }
        // Clearing the queued action stops a later READY status from loading the page again. Both
        // timers then restart for this load.
        synchronized(this) {
            pendingAction = null
            startSpinnerTimer()
            startTimeoutTimer()
        }
    }
}
