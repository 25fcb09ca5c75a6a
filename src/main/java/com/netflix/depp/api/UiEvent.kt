package com.netflix.depp.api

import com.apollographql.apollo.api.Fragment.Data

/**
 * A [UiEvent] originates from the user interacting with the UI, or from the system
 * reporting a change in some UI state.
 *
 * Handling is provided externally through [RendererContext].
 *
 * @param target the component in depp that was interacted with.
 * @param eventType the event that occurred.
 */
data class UiEvent
<T : Data, U : Component<T>, R : Enum<*>>
    (val target: U, val eventType: R) {

    /** The set of user interactions specific to depp. */
    enum class UserAction {
        /**
         * Delivered as eventType to RendererContext.onUserInteraction; system events go to
         * onSystemEvent instead.
         */
        Click, Play,
    }

    /** The set of system event types. */
    enum class SystemEvent {
        /** The user has scrolled to near the end of a list. */
        ScrollToEnd,

        /** The UI component is now visible to the user. */
        Impression
    }

    /** The event's type and the piece it happened to, under the names the page's parts read them by. */
    val type: R get() = eventType

    fun element(): U = target

    typealias ActionType = UserAction
    typealias Type = UserAction
    typealias TrackingType = SystemEvent
    typealias EventType = SystemEvent
    typealias Action = SystemEvent
}
