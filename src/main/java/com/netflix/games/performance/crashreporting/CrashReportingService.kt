package com.netflix.games.performance.crashreporting

/**
 * A crash reporter over the shared crash core: the game's calls and the SDK's own.
 */
interface CrashReportingService : CrashReportingApi, CrashReportingExtendedApi
