package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface VisibilityEvent : UiEvent {

    /**
     * Carries only the setting, with no AppView, unlike VisibilityClEvent.SelectVisibility.
     */
    data class SelectVisibility(val onlineVisibilitySetting: OnlineVisibilitySetting) : VisibilityEvent

    /** A chosen setting as the server took it ([saved]) or refused it. */
    data class Outcome(val onlineVisibilitySetting: OnlineVisibilitySetting, val saved: Boolean) : VisibilityEvent
}
