package com.netflix.games.social.ui.events.metric

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What a social list item sends. */
sealed interface MetricEvent : UiEvent {
    /** The item of the player [actionTrackingInfo] names was clicked. */
    data class VisibilityEvent(val actionTrackingInfo: String) : MetricEvent
}
