package com.netflix.games.performance.crashreporting

/** The crash reporter's holder, as the SDK's starter (NetflixSdkImpl) names it. */
typealias CrashReporting = CrashReporterHolder
