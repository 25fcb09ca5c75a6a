package com.netflix.games.social.ui.events.invites

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.InviteModel
import com.netflix.mediaclient.ui.common.compose.ClEvent

/** What an invitation's row logs. */
sealed interface InviteClEvent : ClEvent {
    /** [socialAction] chosen on [invite] with the [appView] control, on [view]. */
    data class InviteActionClicked(val invite: InviteModel, val socialAction: SocialAction, val view: AppView, val appView: AppView) : InviteClEvent
}
