/*
 * Defines the player card's events: what the player's taps send, and what the card logs. Each
 * event is a data class, so events with the same fields are equal.
 */
package com.netflix.games.social.ui.event.playercard

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on the player card ([com.netflix.games.social.ui.components.playercard.sheet.SocialPlayerCard]). */
sealed interface PlayerCardUiEvent : UiEvent {
    /**
     * The invite actions name the player only by id.
     */
    data class SendInvite(val playerId: String) : PlayerCardUiEvent
    data class AcceptInvite(val playerId: String) : PlayerCardUiEvent
    data class DeclineInvite(val playerId: String) : PlayerCardUiEvent
    data class Unblock(val playerId: String) : PlayerCardUiEvent
    data class RemoveFriend(val playerId: String) : PlayerCardUiEvent
    /**
     * The dialog events carry the whole player and an AppView, not just an id.
     */
    data class ShowBlockDialog(val player: SocialPlayer, val view: AppView) : PlayerCardUiEvent
    data class ShowReportDialog(val player: SocialPlayer, val view: AppView) : PlayerCardUiEvent
    /**
     * Reports that [action] on [playerId] has finished.
     */
    data class SocialActionCompleted(val playerId: String, val action: SocialAction) : PlayerCardUiEvent
}

/** What the player card logs; [pageView] is the card's view for the player's relationship. */
sealed interface PlayerCardClEvent : ClEvent {
    /**
     * Each logged event except NavigateToView carries the player, [appView] and [pageView].
     */
    data class Presented(val player: SocialPlayer, val appView: AppView, val pageView: AppView) : PlayerCardClEvent
    data class SocialActionClicked(val player: SocialPlayer, val action: SocialAction, val appView: AppView, val pageView: AppView) : PlayerCardClEvent
    data class Dismissed(val player: SocialPlayer, val appView: AppView, val pageView: AppView) : PlayerCardClEvent
    /**
     * Carries no player, only the card's view and the [target] view.
     */
    data class NavigateToView(val pageView: AppView, val target: AppView) : PlayerCardClEvent
}
