package com.netflix.nfgsdk.internal.qoe.api

import android.app.Activity
import com.netflix.cl.model.AppView
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLevelTracker

/**
 * Where the sign-in screens report their screens to QoE: the current QoE session's navigation
 * tracker and the navigation host's screen tracker. Nothing starts a QoE session in this build
 * (QoeController.initialize is called by nothing), so both stay unset and the screens report nothing.
 */
object QoeSession {
    @Volatile
    private var context: QoeSessionContext? = null

    fun getContext(): QoeSessionContext? = context
}

class QoeSessionContext(val navigation: NavigationLevelTracker)

/** Starts and stops a screen's navigation tracking. */
interface ScreenTracker {
    fun start(activity: Activity, appView: AppView)
    fun stop(activity: Activity, appView: AppView)
}

class NavigationHost private constructor() {
    class Host(val tracker: ScreenTracker?)

    @Volatile
    var host: Host? = null

    companion object {
        val instance = NavigationHost()
    }
}

/** Starts and ends a screen's navigation (QoeApi.navigationEvents). */
interface NavigationEvents {
    fun startNavigation(activity: Activity, appView: AppView)
    fun endNavigation(activity: Activity, appView: AppView)
}

/** Starts and ends a screen's view (QoeApi.navigationTracker). */
interface ViewTracker {
    fun startView(activity: Activity, appView: AppView)
    fun endView(activity: Activity, appView: AppView)

    /** [startView] under the name the kids welcome logger calls it by. */
    fun onViewEntered(activity: Activity, appView: AppView) = startView(activity, appView)

    /** [endView] under the name the kids welcome logger calls it by. */
    fun onViewExited(activity: Activity, appView: AppView) = endView(activity, appView)
}

/** The QoE API the register screens report their screens to; unset while no QoE session runs. */
class QoeApi private constructor(
    val navigationEvents: NavigationEvents?,
    @get:JvmName("navigationTracker")
    val navigationTracker: ViewTracker?,
) {
    fun getNavigationTracker(): ViewTracker? = navigationTracker

    companion object Holder {
        @Volatile
        @get:JvmName("instance")
        var instance: QoeApi? = null
            private set

        fun getInstance(): QoeApi? = instance
    }
}

/** The navigation metric screens log themselves to (MetricsSource); unset while no QoE session runs. */
class MetricsSource private constructor(val navigationMetric: com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetric?) {
    companion object {
        @Volatile
        private var instance: MetricsSource? = null

        @JvmStatic
        fun getInstance(): MetricsSource? = instance
    }
}
