package com.netflix.mediaclient.ui.sharing

/**
 * How the share modal ended.
 */
sealed class ShareResult {
    /** Sent to the app in [targetPackageName]. */
    data class Shared(val targetPackageName: String) : ShareResult()

    /** Copied to the clipboard. */
    object Copied : ShareResult()

    /** Closed without sharing. */
    object Cancelled : ShareResult()
}
