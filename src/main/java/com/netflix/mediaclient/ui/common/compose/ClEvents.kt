package com.netflix.mediaclient.ui.common.compose

/** Something a screen showed or the user did that is logged (client logging), sent to a [ClEventHandler]. */
interface ClEvent

/** Handles the [ClEvent]s a screen sends. */
fun interface ClEventHandler {
    fun onClEvent(clEvent: ClEvent)
}

/** A handler that drops every event (previews). */
class EmptyClEventHandler : ClEventHandler {
    override fun onClEvent(clEvent: ClEvent) {}
}
