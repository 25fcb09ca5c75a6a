/*
 * Outer layer of the crash-reporting API that forwards every call to a CrashReportingService, with
 * one added rule. Attachment calls pass through only while the current config reports attachments
 * enabled; otherwise they return silently. The config is read through the wrapped service on each
 * check, so a changed flag takes effect on the next call.
 */
package com.netflix.games.performance.crashreporting

import java.io.File

class CrashReportingWrapper(
        private val crashReporter: CrashReportingService
) : CrashReportingApi, CrashReportingExtendedApi {
    override val symbolicationId
        get() = crashReporter.symbolicationId

    override val crashReporterConfig: CrashReporterConfig
        get() = crashReporter.crashReporterConfig

    override fun logHandledException(throwable: Throwable) {
        crashReporter.logHandledException(throwable)
    }

    override fun leaveBreadcrumb(key: String) {
        crashReporter.leaveBreadcrumb(key)
    }

    override fun addAttribute(key: String, value: String) {
        crashReporter.addAttribute(key, value)
    }

    override fun addAttachment(attachment: File) {
        if (crashReporterConfig.isAttachmentEnabled) {
            crashReporter.addAttachment(attachment)
        }
    }

    override fun removeAllAttachments() {
        // Removal is gated too, so files attached while the flag was on stay attached if the flag
        // later turns off.
        if (crashReporterConfig.isAttachmentEnabled) {
            crashReporter.removeAllAttachments()
        }
    }

    override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        crashReporter.registerConfigChangeListener(listener)
    }

    override fun forceCrash() {
        crashReporter.forceCrash()
    }
}
