/*
 * Crash-reporter core that keeps config state but reports nothing; each reporting call only writes
 * a debug log. initialize must run first, because it fills the lateinit config and agent and
 * registers this object for lifecycle events. updatePlayerId and the foreground and background
 * callbacks then replace the config with an altered copy and push it to the registered listener,
 * if any.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.util.AppInfoUtils
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.EsnUtils
import com.netflix.mediaclient.util.HashUtils
import java.io.File
import java.util.UUID

open class NoOpCrashReporter(
        private val tag: String = "nf_NoOpCrashReporter"
) : CrashReporterCore,
        AppStateTracker.AppListener {

    private lateinit var reporterConfig: CrashReporterConfig
    protected lateinit var sdkConfigAgent: SdkConfigAgent
    protected val config: CrashReporterConfig get() = reporterConfig
    /**
     * Name-based UUID built from a fixed string, so every instance and every run get the same id.
     */
    final override val sessionId: String =
            UUID.nameUUIDFromBytes("ngp-1.10.1.5a65edf5".toByteArray()).toString()

    // Its setter's JVM name would be that of setConfigChangeListener below.
    @set:JvmName("assignConfigChangeListener")
    protected var configChangeListener: ConfigChangeListener? = null

    override fun initialize(
            context: Context,
            token: String,
            lifecycle: AppStateTracker,
            sdkConfigAgent: SdkConfigAgent
    ) {
        this.sdkConfigAgent = sdkConfigAgent
        val appContext = context.applicationContext
        reporterConfig = CrashReporterConfig(
                token = token,
                appPackageName = appContext.packageName,
                appVersion = AppInfoUtils.getAppVersion(appContext),
                appOsVersion = AppInfoUtils.getAppOsVersion(appContext),
                esn = EsnUtils.getSavedEsn(appContext),
                deviceManufacturerModel = DeviceUtils.getManufacturerModel(),
                isForeground = lifecycle.isInForeground(),
                isAttachmentEnabled = sdkConfigAgent.isCrashAttachmentEnabled(),
                shouldScrubData = sdkConfigAgent.shouldScrubCrashData()
        )

        // Registering only after the config is built means a lifecycle callback cannot reach an
        // uninitialized reporterConfig.
        lifecycle.addAppListener(this)
        Log.debug(tag, "Init shouldScrubData=${reporterConfig.shouldScrubData}")
    }

    override fun logHandledException(e: Throwable) {
        Log.debug(tag, "NoOP: logHandledException")
    }

    override fun leaveBreadcrumb(key: String) {
        Log.debug(tag, "NoOP: leaveBreadcrumb")
    }

    override fun addAttribute(key: String, value: String) {
        Log.debug(tag, "NoOP: addAttribute { \"$key\" : \"$value\" }")
    }

    override fun addAttachment(file: File) {
        Log.debug(tag, "NoOP: addAttachment ${file.name}")
    }

    override fun removeAllAttachments() {
        Log.debug(tag, "NoOP: removeAllAttachments")
    }

    override fun updatePlayerId(playerId: String?) {
        // Both flags are re-read from the agent, so settings that changed after initialize reach
        // the config here. Calling this before initialize throws, because sdkConfigAgent is
        // lateinit.
        val shouldScrubData = sdkConfigAgent.shouldScrubCrashData()
        // With scrubbing on, a player id becomes the hex of its hash, while null or empty stays as
        // is. The copy keeps all other fields, such as isForeground.
        reporterConfig = reporterConfig.copy(
                playerId = if (shouldScrubData) playerId.scrub() else playerId,
                isAttachmentEnabled = sdkConfigAgent.isCrashAttachmentEnabled(),
                shouldScrubData = shouldScrubData
        )
        Log.debug(tag, "updatePlayerId=${reporterConfig.playerId}")

        // Only the most recently set listener receives the new snapshot.
        configChangeListener?.onConfigChanged(reporterConfig)
    }

    final override fun setConfigChangeListener(listener: ConfigChangeListener) {
        configChangeListener = listener
    }

    override fun onAppForeground(lifecycle: AppStateTracker?) {
        Log.debug(tag, "onForeground true")
        reporterConfig = reporterConfig.copy(isForeground = true)

        configChangeListener?.onConfigChanged(reporterConfig)
    }

    override fun onAppBackground(lifecycle: AppStateTracker?) {
        Log.debug(tag, "onForeground false")
        reporterConfig = reporterConfig.copy(isForeground = false)

        configChangeListener?.onConfigChanged(reporterConfig)
    }

    /**
     * The context is ignored, and reading the config before initialize throws.
     */
    final override fun getConfig(context: Context) = reporterConfig

    companion object {
        // Replaces a non-empty value with its hash
        private fun String?.scrub(): String? = if (!isNullOrEmpty()) HashUtils.toHex(HashUtils.hash(this)) else this
    }
}
