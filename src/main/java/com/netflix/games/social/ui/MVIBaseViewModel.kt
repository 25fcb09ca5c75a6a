/*
 * Manages social actions on other players for a screen's view model: loading one player, preparing
 * block and report confirmation sheets, and running invite, friend, block, unblock and report
 * requests. UI events enter through VisibilityEventRouter, which calls the matching method; each
 * method writes its outcome into a StateFlow that the UI observes. Player, block and report loads
 * each keep one Job, so a new request or a clear cancels the one still running. Per-action
 * progress is kept in a nested snapshot map keyed by player id and then by action. Failures open
 * an error dialog whose follow-up event, replayed on close, resets the related state.
 */
package com.netflix.games.social.ui

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.metrics.MetricsMapper
import com.netflix.games.social.metrics.SocialMetricsLogger
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.viewmodel.BaseSocialViewModel
import com.netflix.games.social.ui.viewmodel.CollectorEvent as SocialActivitiesCollector
import com.netflix.games.social.ui.models.PlayerDetails
import com.netflix.games.social.ui.models.PlayerReport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Subclasses get the routing, metrics and state flows; the repo serves player lookups and all
 * action requests, and the logger receives every forwarded social metric.
 */
abstract class MVIBaseViewModel(
    private val socialRepo: SocialRepo,
    view: AppView,
    private val metrics: SocialMetricsLogger
) :
    BaseSocialViewModel(view) {

    /**
     * Each job holds the coroutine of its latest fetch, so that a later call or clear can cancel
     * it before a stale result is written.
     */
    private var loadJob: Job? = null
    private var blockJob: Job? = null
    private var reportJob: Job? = null

    /**
     * Protected so that subclasses can also write the player state; outside code reads it through
     * player.
     */
    protected val playerState = MutableStateFlow<LoadState<PlayerDetails>>(
        LoadState.Idle
    )
    val player: StateFlow<LoadState<PlayerDetails>>
        get() = playerState.asStateFlow()

    // The view that asked for the block, with the state of the player to block
    private val blockFlow = MutableStateFlow<Pair<AppView, LoadState<PlayerDetails>>>(
        AppView.UNKNOWN to LoadState.Idle
    )
    /**
     * Pairs the requesting view with the load state; the initial value and clearBlock both use
     * UNKNOWN with Idle.
     */
    val blockState: StateFlow<Pair<AppView, LoadState<PlayerDetails>>>
        get() = blockFlow.asStateFlow()

    // The view that asked for the report, with the state of the player to report
    private val reportFlow = MutableStateFlow<Pair<AppView, LoadState<PlayerDetails>>>(
        AppView.UNKNOWN to LoadState.Idle
    )
    val reportState: StateFlow<Pair<AppView, LoadState<PlayerDetails>>>
        get() = reportFlow.asStateFlow()

    /**
     * Built on first access, so the current user id is read from the repo then and not at
     * construction; subclasses may supply another handler.
     */
    open val clEventHandler: ClEventHandler by lazy {
        MetricsEventHandler(view = view)
    }

    inner class MetricsEventHandler(private val view: AppView) : ClEventHandler {
        /**
         * Read once per handler instance, so every event this handler logs carries that same id.
         */
        private val currentUserId: String = socialRepo.currentUserId()
        override fun onClEvent(clEvent: ClEvent) {
            if (clEvent !is VisibilityEvent.SocialClEvent) return // not handling anything other than social events
            when (clEvent) {
                is VisibilityEvent.SocialClEvent.ActionStarted -> {
                    metrics.logActionStarted(
                        currentUserId,
                        clEvent.affectedPlayerId,
                        clEvent.ui,
                        clEvent.extra,
                        clEvent.details
                    )
                }

                is VisibilityEvent.SocialClEvent.ActionEnded -> {
                    metrics.logActionEnded(
                        currentUserId,
                        clEvent.affectedPlayerId,
                        clEvent.ui,
                        clEvent.extra
                    )
                }

                is VisibilityEvent.SocialClEvent.Presented -> {
                    // Presented is the only case that passes the screen view, and it converts its
                    // source through MetricsMapper; it sends no affected player id.
                    metrics.logPresented(
                        currentUserId, view,
                        MetricsMapper.toMetricsType(clEvent.source),
                        clEvent.ui,
                        clEvent.extra
                    )
                }

                is VisibilityEvent.SocialClEvent.Clicked -> {
                    metrics.logClicked(
                        currentUserId,
                        clEvent.affectedPlayerId,
                        clEvent.ui,
                        clEvent.extra
                    )
                }

                is VisibilityEvent.SocialClEvent.Selected -> {
                    metrics.logSelected(
                        currentUserId,
                        clEvent.affectedPlayerId,
                        clEvent.ui,
                        clEvent.extra
                    )
                }

                is VisibilityEvent.SocialClEvent.Navigated -> {
                    // Navigated events are logged with no user or player id.
                    metrics.logNavigated(
                        clEvent.ui,
                        clEvent.extra
                    )
                }
            }
        }
    }

    /**
     * One router instance serves all UI events, and dialog follow-ups are passed to the same
     * instance.
     */
    private val uiEventHandler = VisibilityEventRouter()
    override fun uiEventHandler(): UiEventHandler {
        return uiEventHandler
    }

    /**
     * Final, so subclasses cannot drop the replay: after the base handling, a social follow-up
     * event is routed. For example, a failed loadPlayer attaches ClearPlayer(true), so closing its
     * dialog puts playerState back to Idle.
     */
    final override fun onCloseErrorDialog(dialog: BaseUiEvent.CloseErrorDialog) {
        super.onCloseErrorDialog(dialog)
        val uiEventOnClose = dialog.uiEventOnClose
        if (uiEventOnClose is VisibilityEvent.SocialUiEvent) {
            uiEventHandler().onUiEvent(uiEventOnClose)
        }
    }

    /**
     * Cancels any earlier load so that its result cannot overwrite this one; Loading is set before
     * the coroutine starts, so observers see it at once.
     */
    fun loadPlayer(playerId: String) {
        loadJob?.cancel()
        playerState.value = LoadState.Loading
        loadJob = viewModelScope.launch {
            val result = socialRepo.getPlayer(playerId)
            val data = result.data
            if (data != null) {
                playerState.value = LoadState.Success(data)
            } else {
                showError(
                    ShowError(
                        true,
                        result.error?.code,
                        VisibilityEvent.SocialUiEvent.ClearPlayer(true)
                    )
                )
            }
        }
    }

    /**
     * Cancels the load, resets to Idle, then routes the optional chained event through the same
     * router.
     */
    protected open fun clearPlayer(clearError: Boolean = true, event: UiEvent? = null) {
        loadJob?.cancel()
        playerState.value = LoadState.Idle
        event?.let {
            uiEventHandler().onUiEvent(it)
        }
    }

    /**
     * Fills blockState with the player to confirm; success goes through showBlockResult and
     * failure opens an error dialog that ends in ClearBlock.
     */
    fun showBlockConfirmationBottomSheet(playerId: String, view: AppView) {
        Log.debug(TAG, "showBlockConfirmationBottomSheet: $playerId")
        blockJob?.cancel()
        // This launch is not stored in blockJob, so the cancels in this class do not reach it.
        viewModelScope.launch {
            // Show the loading state
            blockFlow.value = view to LoadState.Loading
        }
        // Offline, no request is made; the dialog's ClearBlock(true) follow-up resets blockFlow
        // when it closes.
        if (!isConnected.value) {
            showError(
                ShowError(
                    true,
                    -7, // error code shown while offline
                    VisibilityEvent.SocialUiEvent.ClearBlock(true)
                )
            )
            return
        }
        blockJob = viewModelScope.launch {
            // Connected so making the API call
            val result = socialRepo.getPlayer(playerId)
            val data = result.data
            if (data != null) {
                // showBlockResult cancels blockJob, which is this running coroutine, but it writes
                // the value before any suspension point, so the write still lands.
                showBlockResult(data, view)
            } else {
                showError(
                    ShowError(
                        true,
                        result.error?.code,
                        VisibilityEvent.SocialUiEvent.ClearBlock(true)
                    )
                )
            }
        }
    }

    /**
     * Same sequence as the block sheet, using reportFlow, reportJob and ClearReport.
     */
    fun showReportConfirmationBottomSheet(playerId: String, view: AppView) {
        Log.debug(TAG, "showReportConfirmationBottomSheet: $playerId")
        reportJob?.cancel()
        viewModelScope.launch {
            // Show the loading state
            reportFlow.value = view to LoadState.Loading
        }
        if (!isConnected.value) {
            showError(
                ShowError(
                    true,
                    -7, // error code shown while offline
                    VisibilityEvent.SocialUiEvent.ClearReport(true)
                )
            )
            return
        }
        reportJob = viewModelScope.launch {
            // Connected so making the API call
            val result = socialRepo.getPlayer(playerId)
            val data = result.data
            if (data != null) {
                showReportResult(data, view)
            } else {
                showError(
                    ShowError(
                        true,
                        result.error?.code,
                        VisibilityEvent.SocialUiEvent.ClearReport(true)
                    )
                )
            }
        }
    }

    /**
     * Also reachable through ShowBlockResult; cancelling first stops an in-flight fetch from
     * replacing this result later.
     */
    fun showBlockResult(result: PlayerDetails, view: AppView) {
        blockJob?.cancel()
        blockFlow.value = view to LoadState.Success(result)
    }

    /**
     * Restores the initial pair, then routes the optional chained event.
     */
    protected open fun clearBlock(clearError: Boolean = true, event: UiEvent? = null) {
        blockJob?.cancel()
        blockFlow.value = AppView.UNKNOWN to LoadState.Idle
        event?.let {
            uiEventHandler().onUiEvent(it)
        }
    }

    fun showReportResult(result: PlayerDetails, view: AppView) {
        reportJob?.cancel()
        reportFlow.value = view to LoadState.Success(result)
    }

    /**
     * Unlike clearPlayer and clearBlock, the chained event here must be a social UI event.
     */
    protected open fun clearReport(clearError: Boolean = true, event: VisibilityEvent.SocialUiEvent? = null) {
        reportJob?.cancel()
        reportFlow.value = AppView.UNKNOWN to LoadState.Idle
        event?.let {
            uiEventHandler().onUiEvent(it)
        }
    }

    /**
     * Non-social events go to the base class handler through super; calling this class's
     * uiEventHandler() there would return this router and loop forever.
     */
    inner class VisibilityEventRouter : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            if (uiEvent !is VisibilityEvent.SocialUiEvent) {
                super@MVIBaseViewModel.uiEventHandler().onUiEvent(uiEvent)
                return
            }

            // LoadPlayer and RefreshPlayer both run loadPlayer, which cancels any load in progress
            // first.
            when (uiEvent) {
                is VisibilityEvent.SocialUiEvent.AcceptInvite ->
                    acceptIncomingInvite(uiEvent.playerId, uiEvent.refreshIncomingInvites)

                is VisibilityEvent.SocialUiEvent.DeclineInvite ->
                    declineIncomingInvite(uiEvent.playerId, uiEvent.refreshIncomingInvites)

                // Posts a Refresh collector event; no state in this class changes.
                VisibilityEvent.SocialUiEvent.RefreshActivities -> addMetrics()
                is VisibilityEvent.SocialUiEvent.SendFriendInvite ->
                    sendFriendInvite(uiEvent.playerId, uiEvent.isNetworkConnected)

                is VisibilityEvent.SocialUiEvent.RemoveFriend -> removeFriend(uiEvent.playerId)

                is VisibilityEvent.SocialUiEvent.LoadPlayer -> loadPlayer(uiEvent.playerId)
                is VisibilityEvent.SocialUiEvent.RefreshPlayer -> loadPlayer(uiEvent.playerId)
                is VisibilityEvent.SocialUiEvent.ClearPlayer ->
                    clearPlayer(uiEvent.clearError, uiEvent.event)

                is VisibilityEvent.SocialUiEvent.ClearActionState -> removeSnapshot(uiEvent.playerId, uiEvent.action)
                is VisibilityEvent.SocialUiEvent.ShowBlockResult -> {
                    showBlockResult(uiEvent.player, uiEvent.view)

                }

                is VisibilityEvent.SocialUiEvent.BlockPlayer ->
                    blockPlayer(uiEvent.playerId)

                is VisibilityEvent.SocialUiEvent.ClearBlock -> {
                    clearBlock(uiEvent.clearError, uiEvent.event)
                }

                is VisibilityEvent.SocialUiEvent.UnblockPlayer -> unblockPlayer(uiEvent.playerId, uiEvent.isNetworkAvailable)
                is VisibilityEvent.SocialUiEvent.ShowReportResult -> showReportResult(uiEvent.player, uiEvent.view)
                is VisibilityEvent.SocialUiEvent.ReportPlayer -> reportPlayer(uiEvent.report)
                is VisibilityEvent.SocialUiEvent.ClearReport -> clearReport(uiEvent.clearError, uiEvent.event)
            }
        }
    }

    companion object {
        private const val TAG = "SocialListViewModel"
    }

    /**
     * Outer key is player id, inner key the action. For example, {"p1": {BLOCK: Loading}} means a
     * block on p1 is in flight.
     */
    private val snapshotState = MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>>(persistentMapOf())
    val snapshot: StateFlow<ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>>
        get() = snapshotState.asStateFlow()

    /**
     * When refreshIncomingInvites is true, a successful accept ends at Idle instead of Success.
     */
    private fun acceptIncomingInvite(playerId: String, refreshIncomingInvites: Boolean) {
        Log.debug(TAG, "acceptIncomingInvite: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.ACCEPT_INVITE,
            request = { socialRepo.acceptInvite(playerId) },
            idleOnSuccess = refreshIncomingInvites
            )
    }

    private fun declineIncomingInvite(playerId: String, refreshIncomingInvites: Boolean) {
        Log.debug(TAG, "declineIncomingInvite: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.DECLINE_INVITE,
            request = { socialRepo.declineInvite(playerId) },
            idleOnSuccess = refreshIncomingInvites
        )
    }

    private fun addMetrics() {
        collectorEvents().postValue(SocialActivitiesCollector.Refresh)
    }

    /**
     * The connection flag becomes idleOnSuccess: connected successes end at Idle and others at
     * Success(Unit).
     */
    private fun sendFriendInvite(playerId: String, isNetworkConnected: Boolean) {
        Log.debug(TAG, "sendFriendInvite: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.INVITE,
            request = { socialRepo.sendInvite(playerId) },
            idleOnSuccess = isNetworkConnected
        )
    }

    /**
     * Uses the defaults, so success ends at Success(Unit) and the player is fetched again when
     * data comes back.
     */
    private fun removeFriend(playerId: String) {
        Log.debug(TAG, "removeFriend: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.REMOVE_FRIEND,
            request = { socialRepo.removeFriend(playerId) }
        )
    }

    private fun blockPlayer(playerId: String) {
        Log.debug(TAG, "blockPlayer: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.BLOCK,
            request = { socialRepo.blockPlayer(playerId) }
        )
    }

    private fun unblockPlayer(playerId: String, isNetworkAvailable: Boolean) {
        Log.debug(TAG, "unblockPlayer: $playerId")
        runAction(
            playerId = playerId,
            action = SocialAction.UNBLOCK,
            request = { socialRepo.unblockPlayer(playerId) },
            idleOnSuccess = isNetworkAvailable
        )
    }

    /**
     * The snapshot is keyed by the report's playerId, while the whole report goes to the repo.
     */
    private fun reportPlayer(playerData: PlayerReport) {
        Log.debug(TAG, "reportPlayer: ${playerData.playerId}")
        runAction(
            playerId = playerData.playerId,
            action = SocialAction.REPORT,
            request = { socialRepo.reportPlayer(playerData) }
        )
    }

    /**
     * Rebuilds the map without the action and retries until no other writer changed it between the
     * read and the swap. The player key stays even when emptied: removing BLOCK from {"p1":
     * {BLOCK: Loading}} gives {"p1": {}}.
     */
    private fun removeSnapshot(playerId: String, action: SocialAction) {
        while (true) {
            val currentSnapshot = snapshotState.value
            val editedPlayerSnapshot = currentSnapshot.getOrDefault(playerId, persistentMapOf()).toMutableMap()
            editedPlayerSnapshot.remove(action)

            val newSnapshot =
                currentSnapshot.toMutableMap().also {
                    it[playerId] = editedPlayerSnapshot.toImmutableMap()
                }.toImmutableMap()

            // compareAndSet compares by equality; false means the map changed meanwhile, so the
            // loop starts over from the new value.
            if (snapshotState.compareAndSet(currentSnapshot, newSnapshot)) return
        }
    }

    /**
     * Same retry loop as removeSnapshot, but it adds or replaces one action's status, creating the
     * player's inner map when absent.
     */
    private fun putSnapshot(playerId: String, action: SocialAction, status: LoadState<Unit>) {
        while (true) {
            val currentSnapshot = snapshotState.value
            val editedPlayerSnapshot = currentSnapshot.getOrDefault(playerId, persistentMapOf()).toMutableMap()
            editedPlayerSnapshot[action] = status

            val newSnapshot =
                currentSnapshot.toMutableMap().also {
                    it[playerId] = editedPlayerSnapshot.toImmutableMap()
                }.toImmutableMap()

            if (snapshotState.compareAndSet(currentSnapshot, newSnapshot)) return
        }
    }

    /**
     * Marks the action Loading, awaits the request, then records Failure, Idle or Success. The
     * three flags decide whether the player is fetched again, whether success ends at Idle, and
     * whether an error dialog opens.
     */
    private fun runAction(
        playerId: String,
        action: SocialAction,
        request: suspend (String) -> NetflixResult<SocialOperationResult>,
        reloadPlayerOnSuccess: Boolean = true,
        idleOnSuccess: Boolean = false,
        showUserErrorDialog: Boolean = true
    ) {
        // Written before launch so the pending state shows immediately, even before the request
        // starts.
        putSnapshot(playerId, action, LoadState.Loading)
        viewModelScope.launch {
            // The request gets the player id; the lambdas passed in this class capture their own
            // arguments instead of using it.
            val result = request(playerId)
            // A non-null error decides the outcome. For example, an error with code 5 gives
            // Failure(error) and a dialog with code 5; no error with idleOnSuccess true gives
            // Idle.
            val finalStatus: LoadState<Unit> =
                result.error?.let { error ->
                    Log.error(TAG, "invokeSocialActionWithStateUpdate: ${error.code} ${error.message}")

                    if (showUserErrorDialog) {
                        showError(
                            ShowError(
                                true,
                                error.code,
                                VisibilityEvent.SocialUiEvent.ClearActionState(playerId, action)
                            )
                        )
                    }
                    LoadState.Failure(error)
                } ?: if (idleOnSuccess) {
                    LoadState.Idle
                } else {
                    LoadState.Success(Unit)
                }
            // Runs only when data is present and before the final write, so the final status
            // appears after the fetch returns.
            if (reloadPlayerOnSuccess && result.data != null) {
                socialRepo.getPlayer(playerId)
            }
            // This overwrites the earlier Loading entry, and an error dialog's ClearActionState
            // follow-up later removes it.
            putSnapshot(playerId, action, finalStatus)
        }
    }
}
