package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Converts this [Activatable]'s listener events into a cold [Flow] of booleans. The flow emits
 * `true` on activation and `false` on deactivation, and unregisters the listener when the flow
 * is closed.
 */
fun Activatable.toFlow(): Flow<Boolean> = callbackFlow {
    val listener = object : Activatable.Listener {
        override fun onActivated(view: Activatable) {
            // trySend never suspends inside a callback; if the channel is closed or its buffer is
            // full, the event is dropped.
            trySend(true)
        }

        override fun onDeactivated(view: Activatable) {
            trySend(false)
        }
    }
    addListener(listener)
    // Suspends until the collector cancels, then unregisters the listener.
    awaitClose { removeListener(listener) }
}
