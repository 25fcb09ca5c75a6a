package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.mediaclient.android.app.ScreenTracker

class ScreenListener(private val manager: PerformanceMetricsManager) : ScreenTracker.Listener {
    override fun onScreenStarted(screen: ScreenTracker?) {
        // Has effect only while visible, since startCollecting checks isCollecting.
        manager.startCollecting()
    }

    override fun onScreenStopped(screen: ScreenTracker?) {
        // Disabling makes the next session start post a background capture and then re-enable
        // collection.
        manager.isEnabled = false
        manager.stopCollecting()
    }
}
