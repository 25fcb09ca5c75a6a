/*
 * Defines the block confirmation sheet's events: what its buttons send and what it logs. The type
 * names match those in com.netflix.games.social.ui.event.playercard, so the imports decide which
 * ones a file uses.
 */
package com.netflix.games.social.ui.playercard.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on the block confirmation sheet. */
sealed interface PlayerCardUiEvent : UiEvent {
    data class BlockPlayer(val playerId: String) : PlayerCardUiEvent
    data class UnblockPlayer(val playerId: String) : PlayerCardUiEvent
    /**
     * Pairs [playerId] with a SocialAction.
     */
    data class PendingSocialAction(val playerId: String, val action: SocialAction) : PlayerCardUiEvent
    /**
     * Asks to show the player card of [playerId] again.
     */
    data class ReopenPlayerCard(val playerId: String) : PlayerCardUiEvent
}

/** What the block confirmation sheet logs; [sheetView] is the sheet's view. */
sealed interface PlayerCardClEvent : ClEvent {
    data class SheetPresented(val player: PlayerModel, val view: AppView, val sheetView: AppView) : PlayerCardClEvent
    data class ActionClicked(val player: PlayerModel, val action: SocialAction, val view: AppView, val sheetView: AppView) : PlayerCardClEvent
    /**
     * CancelClicked and SheetDismissed have the same fields, so only the type tells a cancel from
     * a close.
     */
    data class CancelClicked(val player: PlayerModel, val view: AppView, val sheetView: AppView) : PlayerCardClEvent
    data class SheetDismissed(val player: PlayerModel, val view: AppView, val sheetView: AppView) : PlayerCardClEvent
}
