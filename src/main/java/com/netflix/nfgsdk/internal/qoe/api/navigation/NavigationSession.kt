package com.netflix.nfgsdk.internal.qoe.api.navigation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity

/** The navigation levels of the SDK's screens: one is open from a screen's start to its end. */
interface NavigationSession {
    fun startNavigationLevel(activity: NetflixActivity, view: AppView, trackingInfo: TrackingInfo?)

    /** Ends the screen's render navigation level with [reason], then stops (or cancels) its navigation level. */
    fun endNavigationLevel(
        activity: NetflixActivity,
        view: AppView,
        reason: RenderCompletionReason,
        isCancelNavigationLevelSession: Boolean,
    )
}
