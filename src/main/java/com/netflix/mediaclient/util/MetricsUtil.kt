package com.netflix.mediaclient.util

import android.app.Activity
import com.netflix.mediaclient.Log

/**
 * Called by the edge-to-edge sign-in screens (welcome, account transfer) right after their
 * creation. What the original attached is not known from the code; here it notes the screen in
 * the log.
 */
object MetricsUtil {
    fun attach(activity: Activity) {
        Log.d("nf_MetricsUtil", "attached ${activity.javaClass.simpleName}")
    }
}

/** [MetricsUtil] under the account transfer screen's name. */
typealias MetricsLogger = MetricsUtil
