package com.netflix.games.performance.crashreporting

/**
 * Gives each agent the crash reporter for its handled exceptions and breadcrumbs: the shared crash
 * core (CrashReporterHolder), so they go with the game's into a crash report.
 */
object CrashReporterFactory {
    @JvmStatic
    fun create(): CrashReportingApi = CrashReporterHolder.getInstance()
}
