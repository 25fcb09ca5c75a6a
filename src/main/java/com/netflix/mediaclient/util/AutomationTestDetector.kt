/*
 * Reports whether a test-runner class can be loaded in this process; the lazy value does the
 * reflective lookup on the first call and every later call gets the cached answer.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

object AutomationTestDetector {

    private val isAutomated: Boolean by lazy {
        detect()
    }

    @JvmStatic
    fun isUnderAutomation() = isAutomated

    private fun detect(): Boolean = try {
        Class.forName("com.netflix.testrunner.test.NetflixTestRunner")
        Log.debug("nf_AutomationUtils", "Is under automation test")
        true
    } catch (e: Throwable) {
        Log.debug("nf_AutomationUtils", "Is not under automation test")
        false
    }

}
