/*
 * Emits one navigation event to the view model's events stream, suspending until emit returns.
 */
package com.netflix.mediaclient.ui.auth

internal class NavigateEmitAction(
    private val model: SdkAuthViewModel,
    private val event: SdkAuthViewModel.Event,
) {
    suspend fun run() {
        model.events.emit(event)
    }
}
