package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.NetworkStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Base view model holding loading, error and visibility state and handling the common UI events */
abstract class BaseSocialViewModel(val appView: AppView) : ViewModel() {
    /** The logger of the list screens' choices (their view models pass one). */
    private var socialLogger: SocialLogger? = null

    constructor(repo: SocialRepo, appView: AppView, logger: SocialLogger) : this(appView) {
        socialLogger = logger
    }

    /** Logs a click as the selection of [view] on [parentView]. */
    fun logSelected(parentView: AppView?, view: AppView) {
        socialLogger?.log(parentView, view)
    }

    /**
     * One event source backs both eventStream and collectorEvents, so subclass posts and observer
     * reads go through the same instance.
     */
    private val events = SingleLiveEvent<CollectorEvent>()

    /** Posted events, for subclasses */
    protected val eventStream: SingleLiveEvent<CollectorEvent>
        get() = events

    /** Posted events, for observers */
    val collectorEvents: SingleLiveEvent<CollectorEvent>
        get() = events

    /**
     * Starts true, so the screen shows loading before the first load, which begins only on the
     * first visible change.
     */
    private val loadingState = MutableStateFlow(true)
    val loading: StateFlow<Boolean>
        get() = loadingState.asStateFlow()

    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    private val errorState = MutableStateFlow(ShowError(showError = false))
    val error: StateFlow<ShowError>
        get() = errorState.asStateFlow()

    fun setError(value: ShowError) {
        errorState.value = value
    }

    private val visibleState = MutableStateFlow(true)
    val visible: StateFlow<Boolean>
        get() = visibleState.asStateFlow()

    // True until the first load has been started on becoming visible
    private val validState = MutableStateFlow(true)
    val valid: StateFlow<Boolean>
        get() = validState.asStateFlow()

    /**
     * The load starts at most once: validState turns false on the first visible call and never
     * returns to true, so later calls only update visible.
     */
    fun onVisibilityChanged(visible: Boolean) {
        validState.update { oldValue ->
            if (oldValue) {
                if (visible) {
                    // Launched inside update; the lambda's result of false records that the load
                    // has begun.
                    viewModelScope.launch {
                        val needsLoading = readValidFlag()
                        if (needsLoading) {
                            setLoading(true)
                        }
                        // Starts true, so if loadValid throws, the finally block still clears the
                        // flag and stops loading before the exception propagates.
                        var isValid = true
                        try {
                            isValid = loadValid()
                            if (!isValid) {
                                // The error carries NavigationBack only while validFlag is still
                                // set, that is, before any valid load has finished.
                                val uiEventOnStart = if (readValidFlag()) {
                                    BaseUiEvent.NavigationBack
                                } else {
                                    null
                                }
                                setError(
                                    value = ShowError(
                                        showError = true,
                                        uiEventOnClose = uiEventOnStart
                                    )
                                )
                            }
                        } finally {
                            if (isValid) {
                                clearValidFlag()
                                // Loading stays on when the data is not valid
                                setLoading(false)
                            }
                        }
                    }
                    false
                } else {
                    // Not visible yet: the load still waits for the next visible change
                    true
                }
            } else {
                false
            }
        }
        visibleState.value = visible
    }

    /**
     * Loads the content.
     *
     * @return false when loading failed and the error should be shown
     */
    open suspend fun loadValid(): Boolean = refresh()

    /**
     * Loads the screen's data.
     *
     * @return false when loading failed
     */
    abstract suspend fun refresh(): Boolean

    /**
     * True until the first load has finished without an invalid result
     */
    private var  validFlag = true
    private fun readValidFlag(): Boolean {
        return validFlag
    }

    private fun clearValidFlag() {
        validFlag = false
    }

    /**
     * Clears the error and forwards the dialog's close event to the event handler
     */
    open fun onCloseErrorDialog(dialog: BaseUiEvent.CloseErrorDialog) {
        // The error is cleared first. The close event is forwarded only when it is a BaseUiEvent,
        // and it goes through eventHandler so an override receives it.
        setError(ShowError(showError = false))
        (dialog.uiEventOnClose as? BaseUiEvent)?.let { eventHandler.onUiEvent(it) }
    }

    private val uiHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) {
            // Events that are not BaseUiEvent are ignored.
            if (event is BaseUiEvent) {
                when (event) {
                    is BaseUiEvent.CloseErrorDialog -> {
                        onCloseErrorDialog(event)
                    }
                    BaseUiEvent.BackToGame -> {
                        postBackToGame()
                    }
                    BaseUiEvent.NavigationBack -> {
                        postNavigationBack()
                    }
                    BaseUiEvent.RetryConnectivity -> {
                        postRetry()
                    }
                }
            }
        }
    }

    private fun postBackToGame() {
        events.postValue(CollectorEvent.BackToGame)
    }

    private fun postNavigationBack() {
        events.postValue(CollectorEvent.NavigationBack)
    }

    private fun postRetry() {
        events.postValue(CollectorEvent.Retry)
    }

    /** Asks the screen's activity to open the screen it leads to. */
    fun openRelatedScreen() {
        events.postValue(CollectorEvent.OpenRelatedScreen)
    }

    /**
     * Subclasses may override this to handle more events. The default maps BaseUiEvent values to
     * CollectorEvent posts.
     */
    open val eventHandler: UiEventHandler
        get() = uiHandler

    open fun uiEventHandler(): UiEventHandler = eventHandler

    /** The handler a view model may extend (its override handles its own events, then this one's). */
    open fun eventHandler(): UiEventHandler = eventHandler

    fun showError(value: ShowError) = setError(value)

    fun appView(): AppView = appView

    fun refreshingState(): StateFlow<Boolean> = loading

    fun errorState(): StateFlow<ShowError> = error

    fun sendEvent(value: ShowError) = setError(value)

    private val connected = MutableStateFlow(true)
    fun networkState(): StateFlow<Boolean> = connected

    /** Whether the screen is online, as the player card reads it. */
    @get:JvmName("connectedState")
    val isConnected: StateFlow<Boolean> get() = connected

    /** The posted events, as the player card posts its refresh. */
    fun collectorEvents(): SingleLiveEvent<CollectorEvent> = events

    /** The network as the screen saw it on start or change; the first load starts once connected. */
    fun handleAction(status: NetworkStatus) {
        connected.value = status.isConnected
        if (status.isConnected) onVisibilityChanged(true)
    }

    private val updating = MutableStateFlow(false)
    fun updatingState(): StateFlow<Boolean> = updating

    /** Marks a change sent to the server as running or ended. */
    fun performRequest(running: Boolean) {
        updating.value = running
    }

    /** The posted events, as the screen's activity navigates on them. */
    val navigationEvents: LiveData<NavigationEvent> = events.map { event ->
        when (event) {
            CollectorEvent.BackToGame -> NavigationEvent.FinishAll
            CollectorEvent.Retry, CollectorEvent.Refresh -> NavigationEvent.Retry
            CollectorEvent.OpenRelatedScreen -> NavigationEvent.OpenRelatedScreen
            CollectorEvent.NavigationBack, CollectorEvent.Dismiss, null -> NavigationEvent.Back
        }
    }
}
