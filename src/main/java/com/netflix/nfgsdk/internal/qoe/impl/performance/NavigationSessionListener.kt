/*
 * Feeds navigation session starts and ends into PerformanceMetricsManager, so each level change
 * posts a capture for the outgoing level and switches collectors for the new view.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.cl.util.SessionListener

class NavigationSessionListener(private val manager: PerformanceMetricsManager) : SessionListener {

    override fun onStartSession(session: Session) {
        if (session is NavigationLevel) {
            // The first level seen becomes its own previous level, so the capture and the
            // onSessionChanged call below use the new view on both sides.
            if (manager.currentNavigationLevel == null) {
                manager.currentNavigationLevel = session
            }

            // The capture is posted before isEnabled changes, so it records the state the session
            // ran under.
            manager.postSessionCapture(manager.currentNavigationLevel, manager.isEnabled)
            if (!manager.isEnabled) {
                manager.startCollecting()
                manager.isEnabled = true
            }

            manager.onSessionChanged(manager.currentNavigationLevel?.view, session.view)
            manager.currentNavigationLevel = session
        }
    }

    override fun onEndSession(session: Session, ended: SessionEnded) {
        if (session is NavigationLevel) {
            manager.postSessionCapture(session, manager.isEnabled)

            // The collector's current level can be null; onSessionChanged then returns without
            // changing any collector.
            manager.currentNavigationLevel = NavigationLevelCollector.getCurrentNavigationLevel()
            manager.onSessionChanged(session.view, manager.currentNavigationLevel?.view)
        }
    }
}
