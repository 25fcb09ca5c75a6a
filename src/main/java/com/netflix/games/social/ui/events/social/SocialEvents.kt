package com.netflix.games.social.ui.events.social

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.PlayerUiModel
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on a blocked player's row. */
sealed interface SocialUiEvent : UiEvent {
    data class UnblockPlayer(val playerId: String) : SocialUiEvent
    data class RequestUnblock(val playerId: String) : SocialUiEvent
    data class SocialActionCompleted(val playerId: String, val action: SocialAction) : SocialUiEvent
}

/** What a blocked player's row logs: a click on [targetView] from [sourceView] about [player]. */
sealed interface SocialClEvent : ClEvent {
    data class ClickWithPartnerIdEvent(
        val player: PlayerUiModel,
        val socialAction: SocialAction,
        val sourceView: AppView,
        val targetView: AppView,
    ) : SocialClEvent
}
