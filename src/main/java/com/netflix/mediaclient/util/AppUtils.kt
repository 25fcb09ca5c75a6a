package com.netflix.mediaclient.util

import android.app.Activity
import com.netflix.mediaclient.Log

/** App-wide helpers the SDK's activities call. */
object AppUtils {
    @JvmStatic
    fun isDebugBuild(): Boolean = DebugUtils.isDebugBuild()

    /** Called from each SDK activity's onCreate; records the creation in the log. */
    @JvmStatic
    fun onActivityCreated(activity: Activity) {
        Log.d("nf_AppUtils", "onActivityCreated ${activity.javaClass.simpleName}")
    }
}
