package com.netflix.games.social.ui.b

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface VisibilityEvent : UiEvent {

    /**
     * Carries only the setting, with no AppView, unlike VisibilityClEvent.SelectVisibility.
     */
    data class SelectVisibility(val onlineVisibilitySetting: OnlineVisibilitySetting) : VisibilityEvent

    /** A chosen setting as the server took it ([saved]) or refused it. */
    data class Outcome(val onlineVisibilitySetting: OnlineVisibilitySetting, val saved: Boolean) : VisibilityEvent

    /* An invitation's row: the row chosen, its decline or accept asked ([value]), and the action done. */
    data class InviteRowClicked(val inviteId: String) : VisibilityEvent
    data class DeclineStatus(val inviteId: String, val value: Boolean) : VisibilityEvent
    data class AcceptStatus(val inviteId: String, val value: Boolean) : VisibilityEvent
    data class InviteSucceeded(val inviteId: String, val action: SocialAction) : VisibilityEvent

    /** The relationship menu's: its success tick has shown for [type] on [source]. */
    sealed interface Ui : VisibilityEvent {
        data class SuccessAnimationFinished(val source: String, val type: SocialAction) : Ui
    }

    /** What the relationship menu logs: its button clicked on [parent]. */
    sealed interface Logging : VisibilityEvent, ClEvent {
        data class ButtonClicked(val parent: AppView, val source: AppView) : Logging
    }
}
