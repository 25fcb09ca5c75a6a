package com.netflix.games.performance.crashreporting

import java.io.File

/**
 * Crash reporting for the game: handled exceptions, breadcrumbs, attributes and attachments.
 */
public interface CrashReportingApi {
    public fun logHandledException(throwable: Throwable)

    public fun leaveBreadcrumb(key: String)

    public fun addAttribute(key: String, value: String)

    public fun addAttachment(attachment: File)

    public fun removeAllAttachments()
}
