package com.netflix.mediaclient.util

/** Whether status codes are described with their numeric value and name (debug builds only). */
object VerboseStatusCodes {
    @JvmStatic
    fun isEnabled(): Boolean = BuildConfig.isDebugEnabled()
}
