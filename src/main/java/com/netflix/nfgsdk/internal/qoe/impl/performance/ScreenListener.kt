/*
 * On activation it asks the manager to start collecting, and on deactivation it marks the manager
 * disabled and stops every collector.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.mediaclient.android.app.Activatable

class ScreenListener(private val manager: PerformanceMetricsManager) : Activatable.Listener {
    override fun onActivated(view: Activatable) {
        manager.startCollecting()
    }

    override fun onDeactivated(view: Activatable) {
        manager.isEnabled = false
        manager.stopCollecting()
    }
}
