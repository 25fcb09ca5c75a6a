package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.app.Activity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity

/** Records a screen shown outside the navigation the tracker follows by itself (e.g. login opened in game). */
object NavigationTracker {
    fun trackScreen(tracker: NavigationLevelTracker, activity: Activity, appView: AppView) {
        Log.d("nf_qoe_navigation", "trackScreen $appView in ${activity.javaClass.simpleName} for $tracker")
    }

    /** Opens [appView]'s navigation level in the QoE navigation session (e.g. the sign-in landing dialog). */
    fun trackNavigation(tracker: NavigationSession, activity: NetflixActivity, appView: AppView) {
        tracker.startNavigationLevel(activity, appView, null)
    }
}
