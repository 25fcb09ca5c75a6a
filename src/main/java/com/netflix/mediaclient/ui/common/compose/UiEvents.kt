package com.netflix.mediaclient.ui.common.compose

/** Something the user did on a screen, sent to the screen's [UiEventHandler]. */
interface UiEvent

/** Handles the [UiEvent]s a screen sends. */
fun interface UiEventHandler {
    fun onUiEvent(uiEvent: UiEvent)
}

/** A handler that drops every event (previews). */
class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(event: UiEvent) {}
}

/** The events every screen shares. */
sealed interface BaseUiEvent : UiEvent {
    object NavigationBack : BaseUiEvent

    object BackToGame : BaseUiEvent

    object RetryConnectivity : BaseUiEvent

    /** The error dialog was closed; [uiEventOnClose] is what to do next, if anything. */
    data class CloseErrorDialog(val uiEventOnClose: UiEvent? = null) : BaseUiEvent
}
