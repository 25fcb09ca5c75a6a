/*
 * Defines the report sheet's events: what the player's actions send, and what the sheet logs. Each
 * logged event carries the player, a view and the sheet's own view.
 */
package com.netflix.games.social.ui.events.player

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.ReportModel
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on the report sheet. */
sealed interface PlayerUiEvent : UiEvent {
    /**
     * Carries the whole report to send.
     */
    data class SubmitReport(val report: ReportModel) : PlayerUiEvent
    data class ActionCompleted(val playerId: String, val action: SocialAction) : PlayerUiEvent
    /**
     * Names the player to go back to only by id.
     */
    data class ReturnToPlayer(val playerId: String) : PlayerUiEvent
}

/** What the report sheet logs; [sheetView] is the sheet's view. */
sealed interface PlayerClEvent : ClEvent {
    data class Presented(val player: SocialPlayer, val view: AppView, val sheetView: AppView) : PlayerClEvent
    data class ActionClicked(val player: SocialPlayer, val action: SocialAction, val view: AppView, val sheetView: AppView) : PlayerClEvent
    /**
     * Cancelled and Dismissed have the same fields, so only the type tells a cancel from a close.
     */
    data class Cancelled(val player: SocialPlayer, val view: AppView, val sheetView: AppView) : PlayerClEvent
    data class Dismissed(val player: SocialPlayer, val view: AppView, val sheetView: AppView) : PlayerClEvent
}
