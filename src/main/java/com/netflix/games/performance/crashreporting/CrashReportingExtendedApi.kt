package com.netflix.games.performance.crashreporting

/**
 * The SDK's own crash-reporting calls, beside the game's [CrashReportingApi].
 */
interface CrashReportingExtendedApi {
    val symbolicationId: String

    val crashReporterConfig: CrashReporterConfig

    fun registerConfigChangeListener(listener: ConfigChangeListener)

    fun forceCrash()
}
