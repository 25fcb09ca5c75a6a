package com.netflix.depp.api

import com.netflix.mediaclient.Log

/**
 * Configuration for the input and output behavior of a UI Context. Unhandled events
 * are logged by default.
 */
data class RendererContext(
    /** Whether rendering happens in inspection mode. */
    val isInspectionMode: Boolean = false,

    /** User interaction */
    val onUserInteraction: (UiEvent<*, Component<*>, UiEvent.UserAction>) -> Unit = {
        Log.d("Pinot", "Unhandled User Interaction: $it")
    },

    /** System generated event. This can optionally be asynchronous. */
    val onSystemEvent: suspend (UiEvent<*, Component<*>, UiEvent.SystemEvent>) -> Unit = {
        Log.d("Pinot", "Unhandled System Event: $it")
    }
)
