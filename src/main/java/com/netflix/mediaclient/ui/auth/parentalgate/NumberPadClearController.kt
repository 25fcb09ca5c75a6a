package com.netflix.mediaclient.ui.auth.parentalgate

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Lets the screen clear the digits a number pad holds: the pad binds its clear action, and
 * [reset] runs it and tells the [resetEvent] collectors.
 */
class NumberPadClearController {
    private var clear: (() -> Unit)? = null
    private val resets = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val resetEvent: SharedFlow<Unit> get() = resets

    fun bind(clear: () -> Unit) {
        this.clear = clear
    }

    fun reset() {
        clear?.invoke()
        resets.tryEmit(Unit)
    }
}
