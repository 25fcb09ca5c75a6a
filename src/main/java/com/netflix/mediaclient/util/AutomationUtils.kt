package com.netflix.mediaclient.util

import android.content.Context

/** Whether the app runs under test automation ([AutomationTestDetector]). */
object AutomationUtils {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isAutomationEnabled(context: Context): Boolean = AutomationTestDetector.isUnderAutomation()
}
