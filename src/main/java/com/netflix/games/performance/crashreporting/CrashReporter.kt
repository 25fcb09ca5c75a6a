/*
 * Adapts a CrashReporterCore to the CrashReportingService interface. Most calls pass straight
 * through to the core, but handled exceptions also go to the ClLogger. Attributes are dropped with
 * a warning while the core's config asks for data scrubbing. The config is fetched from the core
 * with the held Context each time it is read.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import java.io.File

class CrashReporter(
        private val context: Context,
        private val core: CrashReporterCore,
        private val logger: ClLogger
) : CrashReportingService {
    override val symbolicationId: String
        get() = core.sessionId

    /**
     * This value is not cached, so each read asks the core again. The scrubbing check in
     * addAttribute therefore sees any copy stored after a player-id or foreground change.
     */
    override val crashReporterConfig: CrashReporterConfig get() = core.getConfig(context)

    override fun logHandledException(throwable: Throwable) {
        core.logHandledException(throwable)
        logger.logError(throwable)
    }

    override fun leaveBreadcrumb(key: String) {
        core.leaveBreadcrumb(key)
    }

    override fun addAttribute(key: String, value: String) {
        if (!crashReporterConfig.shouldScrubData) {
            core.addAttribute(key, value)
        } else {
            Log.warn(
                    "nf_CrashReportingServiceImpl",
                    "addAttribute() is not supported because data scrubbing is enabled."
            )
        }
    }

    override fun addAttachment(attachment: File) {
        core.addAttachment(attachment)
    }

    override fun removeAllAttachments() {
        core.removeAllAttachments()
    }

    override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        core.setConfigChangeListener(listener)
    }

    override fun forceCrash() {
        throw RuntimeException("Force crash nfgsdk")
    }

    companion object
}
