package com.netflix.nfgsdk.internal.qoe.impl.navigation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycleHub
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationSession
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Opens a navigation level (and its render navigation level) when an SDK screen starts and closes
 * it when the screen stops; tells the hub when the first screen starts and the last one stops.
 */
class NavigationTracker(
    private val reporter: DefaultNavigationReporter,
    private val onUiVisible: () -> Unit,
    private val onUiHidden: () -> Unit,
) : QoeLifecycleHub.Listener, NavigationSession {

    /** The open navigation level's session id, by screen and view. */
    private val levels = HashMap<Pair<NetflixActivity, AppView>, Long>()
    private var startedScreens = 0

    override fun onActivityStarted(activity: NetflixActivity) {
        if (startedScreens++ == 0) onUiVisible()
        startNavigationLevel(activity, activity.getUiScreen(), activity.trackingInfo())
    }

    override fun onActivityStopped(activity: NetflixActivity) {
        stopLevel(activity, activity.getUiScreen(), false)
        if (--startedScreens == 0) onUiHidden()
    }

    override fun startNavigationLevel(activity: NetflixActivity, view: AppView, trackingInfo: TrackingInfo?) {
        val id = reporter.startNavigationLevel(view, trackingInfo)
        if (id != -1L) levels[activity to view] = id
        activity.startRenderNavigationLevelSession()
    }

    override fun endNavigationLevel(
        activity: NetflixActivity,
        view: AppView,
        reason: RenderCompletionReason,
        isCancelNavigationLevelSession: Boolean,
    ) {
        activity.endRenderNavigationLevelSession(reason)
        stopLevel(activity, view, isCancelNavigationLevelSession)
    }

    private fun stopLevel(activity: NetflixActivity, view: AppView, cancel: Boolean) {
        val id = levels.remove(activity to view) ?: return
        if (cancel) reporter.cancelNavigationLevel(id) else reporter.stopNavigationLevel(id)
    }
}
