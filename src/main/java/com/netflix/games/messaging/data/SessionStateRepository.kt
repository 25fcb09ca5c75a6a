/*
 * Turns the app state tracker's foreground and background callbacks into a Flow of booleans, true
 * on foreground and false on background.
 */
package com.netflix.games.messaging.data

import com.netflix.mediaclient.android.app.AppStateTracker
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The app's session state: whether it is in the foreground, as it changes. */
class SessionStateRepository(private val tracker: AppStateTracker) {
    /**
     * Each collector registers its own listener. No initial value is emitted, only the changes
     * after registration. awaitClose removes that listener when collection ends.
     */
    fun foregroundFlow(): Flow<Boolean> = callbackFlow {
        val listener = object : AppStateTracker.AppListener {
            override fun onAppBackground(tracker: AppStateTracker) {
                trySend(false)
            }

            override fun onAppForeground(tracker: AppStateTracker) {
                trySend(true)
            }
        }
        tracker.addAppListener(listener)
        awaitClose { tracker.removeAppListener(listener) }
    }
}
