/*
 * Gives a screen a start and an end metric call. The companion's logScreen adds nothing but a call
 * to startScreen.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.app.Activity
import com.netflix.cl.model.AppView

/** A screen's navigation metric: shown (logScreen) and left (endScreen). */
interface NavigationMetric {
    fun endScreen(activity: Activity, appView: AppView)

    companion object {
        fun logScreen(metric: NavigationMetric, activity: Activity, appView: AppView) {
            // Only forwards to startScreen, with the metric passed explicitly.
            metric.startScreen(activity, appView)
        }
    }

    fun startScreen(activity: Activity, appView: AppView)
}
