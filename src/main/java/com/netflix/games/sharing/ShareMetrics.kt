package com.netflix.games.sharing

import com.netflix.mediaclient.ui.sharing.ShareResult

/**
 * The CL events of one share modal: shown, and how it ended (ShareMetrics.java is this interface
 * as compiled, its default-argument bridge included).
 */
interface ShareMetrics {
    fun logModalShown(config: ShareModalConfig, requestId: String)

    fun logModalResult(result: ShareResult? = null, failureReason: String? = null, elapsed: Long, requestId: String)
}
