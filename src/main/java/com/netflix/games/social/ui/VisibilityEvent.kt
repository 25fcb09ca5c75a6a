/*
 * Declares the player card's events as two sealed branches, so a handler's `when` over either
 * branch must cover each case: logging events carry the current view (`ui`) and usually the
 * affected player's id, while UI events carry what an action or a state reset needs. A top-level
 * extension also gives a report's player id.
 */
package com.netflix.games.social.ui

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.list.SocialListType
import com.netflix.games.social.ui.models.PlayerDetails
import com.netflix.games.social.ui.models.PlayerReport
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The player card's events ([MVIBaseViewModel]): what it logs, and the player's actions on another player. */
sealed interface VisibilityEvent {
    /** Client-logging events; [extra] is the view the player acted from. */
    sealed interface SocialClEvent : VisibilityEvent, ClEvent {
        /**
         * Only ActionStarted carries the SocialAction; ActionEnded names the player and views but
         * not which action ended.
         */
        data class ActionStarted(val affectedPlayerId: String, val ui: AppView, val extra: AppView?, val details: SocialAction) : SocialClEvent
        data class ActionEnded(val affectedPlayerId: String, val ui: AppView, val extra: AppView?) : SocialClEvent
        /**
         * Presented names the list shown (SocialListType), not a player.
         */
        data class Presented(val source: SocialListType, val ui: AppView, val extra: AppView?) : SocialClEvent
        data class Clicked(val affectedPlayerId: String, val ui: AppView, val extra: AppView?) : SocialClEvent
        data class Selected(val affectedPlayerId: String, val ui: AppView, val extra: AppView?) : SocialClEvent
        data class Navigated(val ui: AppView, val extra: AppView?) : SocialClEvent
    }

    /** The player's actions and the card's state changes. */
    sealed interface SocialUiEvent : VisibilityEvent, UiEvent {
        /**
         * refreshIncomingInvites rides along with the answer, and DeclineInvite carries the same
         * flag.
         */
        data class AcceptInvite(val playerId: String, val refreshIncomingInvites: Boolean) : SocialUiEvent
        data class DeclineInvite(val playerId: String, val refreshIncomingInvites: Boolean) : SocialUiEvent
        data object RefreshActivities : SocialUiEvent
        /**
         * The connection state travels with the request, as UnblockPlayer's isNetworkAvailable
         * does.
         */
        data class SendFriendInvite(val playerId: String, val isNetworkConnected: Boolean) : SocialUiEvent
        data class RemoveFriend(val playerId: String) : SocialUiEvent
        data class LoadPlayer(val playerId: String) : SocialUiEvent
        data class RefreshPlayer(val playerId: String) : SocialUiEvent
        /**
         * The optional event defaults to null; ClearBlock takes the same pair.
         */
        data class ClearPlayer(val clearError: Boolean, val event: UiEvent? = null) : SocialUiEvent
        /**
         * Keyed by player and action together, so one action's state can be cleared without
         * touching another's.
         */
        data class ClearActionState(val playerId: String, val action: SocialAction) : SocialUiEvent
        /**
         * Carries the whole PlayerDetails and a view rather than an id; ShowReportResult does the
         * same.
         */
        data class ShowBlockResult(val player: PlayerDetails, val view: AppView) : SocialUiEvent
        data class BlockPlayer(val playerId: String) : SocialUiEvent
        data class ClearBlock(val clearError: Boolean, val event: UiEvent? = null) : SocialUiEvent
        data class UnblockPlayer(val playerId: String, val isNetworkAvailable: Boolean) : SocialUiEvent
        data class ShowReportResult(val player: PlayerDetails, val view: AppView) : SocialUiEvent
        data class ReportPlayer(val report: PlayerReport) : SocialUiEvent
        /**
         * Unlike ClearPlayer and ClearBlock, its event is narrowed to SocialUiEvent.
         */
        data class ClearReport(val clearError: Boolean, val event: SocialUiEvent? = null) : SocialUiEvent
    }
}

/** The reported player's id. */
val PlayerReport.playerId: String get() = id
