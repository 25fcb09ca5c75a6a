/*
 * Defines a suggested friend's row events: the taps it sends, each keyed by profilePlaintextId,
 * and the invite click it logs with the whole friend.
 */
package com.netflix.games.social.ui.events.suggested

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SuggestedFriend
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on a suggested friend's row. */
sealed interface SuggestedFriendEvents : UiEvent {
    data class Select(val profilePlaintextId: String) : SuggestedFriendEvents
    /**
     * [isCompleted] tells whether the invite had finished when this snapshot was taken.
     */
    data class InviteSnapshot(val profilePlaintextId: String, val isCompleted: Boolean) : SuggestedFriendEvents
    data class InviteSent(val profilePlaintextId: String, val action: SocialAction) : SuggestedFriendEvents
}

/** What a suggested friend's row logs. */
sealed interface SuggestedFriendClEvents : ClEvent {
    /**
     * [view] and [element] are both AppView, so the compiler cannot catch them swapped.
     */
    data class InviteClick(val friend: SuggestedFriend, val action: SocialAction, val view: AppView, val element: AppView) : SuggestedFriendClEvents
}
