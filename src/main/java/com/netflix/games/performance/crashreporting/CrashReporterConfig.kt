package com.netflix.games.performance.crashreporting

/**
 * What the crash reporter attaches to a report; copied with changes as the app state changes.
 */
public data class CrashReporterConfig(
    val token: String,
    val appPackageName: String,
    val appVersion: String?,
    val appOsVersion: String?,
    val esn: String?,
    val deviceManufacturerModel: String?,
    val isForeground: Boolean,
    val isAttachmentEnabled: Boolean,
    val shouldScrubData: Boolean,
    val playerId: String? = null,
)
