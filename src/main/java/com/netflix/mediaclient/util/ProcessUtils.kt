package com.netflix.mediaclient.util

import android.app.Application
import android.os.Process

object ProcessUtils {
    /** Ends the app's own process. */
    @JvmStatic
    fun killProcess(app: Application) {
        Process.killProcess(Process.myPid())
    }
}
