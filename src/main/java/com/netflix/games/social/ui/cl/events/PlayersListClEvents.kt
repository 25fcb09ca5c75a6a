package com.netflix.games.social.ui.cl.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

/** What a social players list logs. */
sealed interface PlayersListClEvents : ClEvent {
    /** [player]'s row shown at [position] of the [list] section on [view]. */
    data class RowEvent(val player: SocialPlayer, val view: AppView, val list: PlayerListType, val position: Int) : PlayersListClEvents
}
