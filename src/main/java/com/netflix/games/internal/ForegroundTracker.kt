package com.netflix.games.internal

import com.netflix.mediaclient.android.app.ForegroundMonitor

/** Whether the app is in the foreground now. */
class ForegroundTracker(private val monitor: ForegroundMonitor) {
    fun isForeground(): Boolean = monitor.isForeground()
}
