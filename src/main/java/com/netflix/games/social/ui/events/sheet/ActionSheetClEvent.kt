package com.netflix.games.social.ui.events.sheet

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.mediaclient.ui.common.compose.ClEvent

/** What an action sheet logs. */
sealed interface ActionSheetClEvent : ClEvent {
    /** The sheet of [player], opened from [appView], was closed from outside on [pageView]. */
    data class Close(val player: PlayerModel, val appView: AppView, val pageView: AppView) : ActionSheetClEvent
}
