package com.netflix.games.performance.crashreporting

import com.netflix.mediaclient.Log
import java.io.File

/**
 * Gives each agent a crash reporter for handled exceptions and breadcrumbs. The shared crash core
 * (CrashReporterHolder) needs the SDK config agent, not in the build yet: until it is, the
 * reporter does what NoOpCrashReporter does, it only logs.
 */
object CrashReporterFactory {
    private const val TAG = "nf_CrashReporterFactory"

    @JvmStatic
    fun create(): CrashReportingApi = object : CrashReportingApi {
        override fun logHandledException(throwable: Throwable) {
            Log.logThrowable(TAG, throwable, "handled exception")
        }

        override fun leaveBreadcrumb(key: String) {
            Log.d(TAG, "breadcrumb: $key")
        }

        override fun addAttribute(key: String, value: String) {
            Log.d(TAG, "attribute: $key")
        }

        override fun addAttachment(attachment: File) {
            Log.d(TAG, "attachment: ${attachment.name}")
        }

        override fun removeAllAttachments() {
            Log.d(TAG, "removeAllAttachments")
        }
    }
}
