package com.netflix.games.social.ui.events.sheet

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What a social sheet sends its screen. */
sealed interface ActionSheetUiEvent : UiEvent {
    /** The sheet closed: [handled] ends the flow; [followUp] (the card reopened, another sheet opened) comes next. */
    data class Dismiss(val handled: Boolean, val followUp: UiEvent? = null) : ActionSheetUiEvent
}
