package com.netflix.games.social.ui.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.social.cl.SocialCl
import com.netflix.games.social.cl.SocialClImpl
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.metrics.SocialMetricsLogger
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.MVIBaseViewModel
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.VisibilityEvent.SocialUiEvent
import com.netflix.games.social.ui.event.playercard.PlayerCardClEvent
import com.netflix.games.social.ui.event.playercard.PlayerCardUiEvent
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.events.sheet.ActionSheetUiEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.netflix.games.social.ui.playercard.events.PlayerCardClEvent as BlockClEvent
import com.netflix.games.social.ui.playercard.events.PlayerCardUiEvent as BlockUiEvent

/**
 * The player card's view model (InGameSocialActivity): the player the card shows, its block and
 * report sheets and the player's actions on that player ([MVIBaseViewModel] over the social
 * repository). The card shows the player as the social database holds it, and follows its changes;
 * a player the database does not hold is fetched from the server.
 */
class viewmodel(
    private val repo: SocialRepo,
    private val view: AppView,
    private val socialCl: SocialCl = SocialClImpl(),
    private val storedPlayer: (String) -> Flow<SocialPlayer?> = { id ->
        NetflixGames.getInstance().socialClient.socialDb().getSocialPlayerFlow(repo.currentUserId(), id)
    },
) : MVIBaseViewModel(HeldPlayers(repo, storedPlayer), view, CardMetrics(socialCl)) {

    private var followJob: Job? = null
    private val finish = MutableStateFlow<Boolean?>(null)

    /** Non-null once the flow has ended and the activity is to close. */
    fun finishEvent(): StateFlow<Boolean?> = finish.asStateFlow()

    /** The view the card and its sheets were opened from. */
    fun flowOrigin(): AppView = view

    override suspend fun refresh(): Boolean = true

    /** Shows the card of [playerId]: the stored player as it changes, else the server's. */
    fun loadSocialPlayer(playerId: String) {
        follow(playerId) { playerState.value = LoadState.Success(it) }
    }

    /** Opens the block confirmation sheet for [playerId], as the player stands now. */
    fun blockPlayer(playerId: String, origin: AppView) {
        viewModelScope.launch {
            storedPlayer(playerId).first()?.let { showBlockResult(it, origin) } ?: showBlockConfirmationBottomSheet(playerId, origin)
        }
    }

    /** Opens the report sheet for [playerId], as the player stands now. */
    fun reportPlayer(playerId: String, origin: AppView) {
        viewModelScope.launch {
            storedPlayer(playerId).first()?.let { showReportResult(it, origin) } ?: showReportConfirmationBottomSheet(playerId, origin)
        }
    }

    private fun follow(playerId: String, show: (SocialPlayer) -> Unit) {
        followJob?.cancel()
        followJob = viewModelScope.launch {
            if (storedPlayer(playerId).first() == null) loadPlayer(playerId) else storedPlayer(playerId).collect { it?.let(show) }
        }
    }

    /** The card closes: it stops following its player. */
    override fun clearPlayer(clearError: Boolean, event: UiEvent?) {
        followJob?.cancel()
        super.clearPlayer(clearError, event)
    }

    /** The card's and its sheets' events, handled as the social events they stand for. */
    val uiEventHandler = UiEventHandler { event -> onCardEvent(event) }

    /* The screen's ([com.netflix.games.social.ui.screens.InGameSocialScreen]) names for the card's, the block and report sheets' states, their actions and the error. */
    val headerState: StateFlow<LoadState<SocialPlayer>> get() = player
    val primarySection: StateFlow<Pair<AppView, LoadState<SocialPlayer>>> get() = blockState
    val secondarySection: StateFlow<Pair<AppView, LoadState<SocialPlayer>>> get() = reportState
    val itemStates get() = snapshot
    val showError get() = error

    private fun onCardEvent(event: UiEvent) {
        val connected = isConnected.value
        val next: UiEvent = when (event) {
            is PlayerCardUiEvent.SendInvite -> SocialUiEvent.SendFriendInvite(event.playerId, connected)
            is PlayerCardUiEvent.AcceptInvite -> SocialUiEvent.AcceptInvite(event.playerId, false)
            is PlayerCardUiEvent.DeclineInvite -> SocialUiEvent.DeclineInvite(event.playerId, false)
            is PlayerCardUiEvent.Unblock -> SocialUiEvent.UnblockPlayer(event.playerId, connected)
            is PlayerCardUiEvent.RemoveFriend -> SocialUiEvent.RemoveFriend(event.playerId)
            is PlayerCardUiEvent.ShowBlockDialog -> SocialUiEvent.ShowBlockResult(event.player, event.view)
            is PlayerCardUiEvent.ShowReportDialog -> SocialUiEvent.ShowReportResult(event.player, event.view)
            is BlockUiEvent.BlockPlayer -> SocialUiEvent.BlockPlayer(event.playerId)
            is BlockUiEvent.UnblockPlayer -> SocialUiEvent.UnblockPlayer(event.playerId, connected)
            // Cancelling a sheet opened from the card returns to the card.
            is BlockUiEvent.ReopenPlayerCard -> SocialUiEvent.ClearBlock(true).also { loadSocialPlayer(event.playerId) }
            is PlayerUiEvent.SubmitReport -> SocialUiEvent.ReportPlayer(event.report)
            is PlayerUiEvent.ReturnToPlayer -> SocialUiEvent.ClearReport(true).also { loadSocialPlayer(event.playerId) }
            // A finished action leaves the sheet; the dismissal that carries it ends the flow.
            is PlayerCardUiEvent.SocialActionCompleted, is BlockUiEvent.PendingSocialAction, is PlayerUiEvent.ActionCompleted -> return
            is ActionSheetUiEvent.Dismiss -> return onSheetDismissed(event.handled, event.followUp)
            else -> event
        }
        uiEventHandler().onUiEvent(next)
    }

    /**
     * A sheet was closed: [endOfFlow] ends the activity; otherwise the sheet is cleared and [then]
     * (the card reopened, the block or report sheet opened) follows.
     */
    fun onSheetDismissed(endOfFlow: Boolean, then: UiEvent?) {
        then?.let { onCardEvent(it) }
        if (endOfFlow) {
            finish.value = true
        } else if (then == null || then is PlayerCardUiEvent.ShowBlockDialog || then is PlayerCardUiEvent.ShowReportDialog) {
            clearPlayer(true)
        }
    }

    /** What the card and its sheets log, through the social client log. */
    override val clEventHandler = ClEventHandler { event -> onCardClEvent(event) }

    private fun onCardClEvent(event: ClEvent) {
        val me = repo.currentUserId()
        when (event) {
            is PlayerCardClEvent.Presented -> socialCl.logSocialPlayerCardPresented(me, event.appView, event.pageView, event.player)
            is PlayerCardClEvent.SocialActionClicked -> socialCl.logSocialActionSelected(me, event.appView, event.pageView, event.player, event.action)
            is PlayerCardClEvent.Dismissed -> socialCl.logSocialActionSelectedClosed(me, event.appView, event.pageView, event.player)
            is PlayerCardClEvent.NavigateToView -> socialCl.logSelectedEvent(event.pageView, event.target)
            is BlockClEvent.SheetPresented -> socialCl.logSocialPlayerCardPresented(me, event.view, event.sheetView, event.player)
            is BlockClEvent.ActionClicked -> socialCl.logSocialActionSelected(me, event.view, event.sheetView, event.player, event.action)
            is BlockClEvent.CancelClicked -> socialCl.logSocialActionSelectedCancelled(me, event.view, event.sheetView, event.player)
            is BlockClEvent.SheetDismissed -> socialCl.logSocialActionSelectedClosed(me, event.view, event.sheetView, event.player)
            is PlayerClEvent.Presented -> socialCl.logSocialPlayerCardPresented(me, event.view, event.sheetView, event.player)
            is PlayerClEvent.ActionClicked -> socialCl.logSocialActionSelected(me, event.view, event.sheetView, event.player, event.action)
            is PlayerClEvent.Cancelled -> socialCl.logSocialActionSelectedCancelled(me, event.view, event.sheetView, event.player)
            is PlayerClEvent.Dismissed -> socialCl.logSocialActionSelectedClosed(me, event.view, event.sheetView, event.player)
            else -> super.clEventHandler.onClEvent(event)
        }
    }
}

/** The social repository whose player lookups answer first from the players the social database holds. */
private class HeldPlayers(
    private val repo: SocialRepo,
    private val storedPlayer: (String) -> Flow<SocialPlayer?>,
) : SocialRepo by repo {
    override suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer> =
        storedPlayer(playerId).first()?.let { NetflixResult.withData(it) } ?: repo.getPlayer(playerId)
}

/**
 * The base view model's log of the social events it is sent: the card logs its players' events
 * through [SocialCl] ([viewmodel.clEventHandler]); what names no player is logged as a selection.
 */
private class CardMetrics(private val socialCl: SocialCl) : SocialMetricsLogger {
    override fun logActionStarted(userId: String, affectedPlayerId: String, ui: AppView, extra: AppView?, details: SocialAction) =
        socialCl.logSelectedEvent(extra, ui)
    override fun logActionEnded(userId: String, affectedPlayerId: String, ui: AppView, extra: AppView?) = Unit
    override fun logPresented(userId: String, view: AppView, list: GamePlayerList, ui: AppView, extra: AppView?) = Unit
    override fun logClicked(userId: String, affectedPlayerId: String, ui: AppView, extra: AppView?) = socialCl.logSelectedEvent(extra, ui)
    override fun logSelected(userId: String, affectedPlayerId: String, ui: AppView, extra: AppView?) = socialCl.logSelectedEvent(extra, ui)
    override fun logNavigated(ui: AppView, extra: AppView?) = socialCl.logSelectedEvent(extra, ui)
}

/** Builds the player card's view model over [repo] for [appView]. */
class ViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewmodel(repo, appView) as T
}
