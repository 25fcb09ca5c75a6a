/*
 * Records the timing of social service calls and of the social, block and report panels, each tied
 * to a request id so a start and its end can be matched. Callers report a start, then a finish
 * with the NetflixResult and elapsed milliseconds; DefaultSocialMetrics turns each call into one
 * debug line. The panel-specific helpers, on the interface and in its companion, only fix the
 * panel name and forward to panelRequested, panelShown or panelFailed.
 */
package com.netflix.games.social.metrics

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Start and end of each social service operation, with its request id; the end carries the
 * result and its duration in milliseconds.
 */
internal interface SocialMetrics {
    fun loadProfilesStarted(requestId: String)
    fun loadProfilesFinished(result: NetflixResult<*>, durationMs: Long, requestId: String)
    fun profileOperationStarted(playerId: String, requestId: String)
    fun profileOperationFinished(playerId: String, result: NetflixResult<*>, durationMs: Long, requestId: String)
    fun loadBlockedProfilesStarted(requestId: String)
    fun loadBlockedProfilesFinished(result: NetflixResult<*>, durationMs: Long, requestId: String)
    fun loadPresenceStarted(playerIds: List<String>, requestId: String)
    fun loadPresenceFinished(result: NetflixResult<*>, durationMs: Long, requestId: String)
    fun panelRequested(panel: String, playerId: String, requestId: String)
    fun panelShown(panel: String, durationMs: Long, requestId: String)
    /**
     * The message is optional; the default implementation falls back to error.message when it is
     * null.
     */
    fun panelFailed(panel: String, durationMs: Long, requestId: String, message: String?, error: Error)
    fun entriesLoaded(playerId: String, entries: List<SocialPlayerEntry>)

    /**
     * These defaults fix the panel name, so an implementation only has to override the generic
     * panel calls.
     */
    fun socialPanelRequested(playerId: String, requestId: String) = panelRequested(SOCIAL, playerId, requestId)
    fun socialPanelFailed(durationMs: Long, requestId: String, message: String?, error: Error) =
        panelFailed(SOCIAL, durationMs, requestId, message, error)
    fun blockPanelRequested(playerId: String, requestId: String) = panelRequested(BLOCK, playerId, requestId)
    fun blockPanelFailed(durationMs: Long, requestId: String, message: String?, error: Error) =
        panelFailed(BLOCK, durationMs, requestId, message, error)
    fun reportPanelRequested(playerId: String, requestId: String) = panelRequested(REPORT, playerId, requestId)
    fun reportPanelFailed(durationMs: Long, requestId: String, message: String?, error: Error) =
        panelFailed(REPORT, durationMs, requestId, message, error)

    /**
     * Companion functions take the SocialMetrics explicitly and forward to it; panelShown has no
     * per-panel default on the interface, so its per-panel variants exist only here.
     */
    companion object {
        // These names become the first word of each panel log line, e.g. "blockPanel p1 requested
        // r9".
        private const val SOCIAL = "socialPanel"
        private const val BLOCK = "blockPanel"
        private const val REPORT = "reportPanel"

        fun profileOperationFinished(metrics: SocialMetrics, playerId: String, result: NetflixResult<*>, durationMs: Long, requestId: String) =
            metrics.profileOperationFinished(playerId, result, durationMs, requestId)

        fun socialPanelShown(metrics: SocialMetrics, durationMs: Long, requestId: String) = metrics.panelShown(SOCIAL, durationMs, requestId)
        fun blockPanelShown(metrics: SocialMetrics, durationMs: Long, requestId: String) = metrics.panelShown(BLOCK, durationMs, requestId)
        fun reportPanelShown(metrics: SocialMetrics, durationMs: Long, requestId: String) = metrics.panelShown(REPORT, durationMs, requestId)
    }
}

/** Writes the social service's metrics to the SDK log through [reporter]. */
internal class DefaultSocialMetrics(private val reporter: Logger) : SocialMetrics {
    /**
     * Every metric goes out as a single debug line under TAG.
     */
    private fun log(line: String) = reporter.debug(TAG, line)

    /**
     * Only the error is read: a result whose error has code -7 and message "timeout" gives "error
     * -7 timeout"; any result without an error gives "success", whatever its data.
     */
    private fun outcome(result: NetflixResult<*>) = result.error?.let { "error ${it.code} ${it.message}" } ?: "success"

    /**
     * The log keys use server operation names, e.g. a failed friends load gives "getFriends error
     * -7 timeout in 120 ms r1".
     */
    override fun loadProfilesStarted(requestId: String) = log("getFriends started $requestId")
    override fun loadProfilesFinished(result: NetflixResult<*>, durationMs: Long, requestId: String) =
        log("getFriends ${outcome(result)} in $durationMs ms $requestId")
    /**
     * Profile operations are logged under the removeFriend label, followed by the affected player
     * id.
     */
    override fun profileOperationStarted(playerId: String, requestId: String) = log("removeFriend $playerId started $requestId")
    override fun profileOperationFinished(playerId: String, result: NetflixResult<*>, durationMs: Long, requestId: String) =
        log("removeFriend $playerId ${outcome(result)} in $durationMs ms $requestId")
    override fun loadBlockedProfilesStarted(requestId: String) = log("getBlocks started $requestId")
    override fun loadBlockedProfilesFinished(result: NetflixResult<*>, durationMs: Long, requestId: String) =
        log("getBlocks ${outcome(result)} in $durationMs ms $requestId")
    /**
     * The id list is printed with List.toString, e.g. "[a, b]".
     */
    override fun loadPresenceStarted(playerIds: List<String>, requestId: String) = log("getPresenceInfo $playerIds started $requestId")
    override fun loadPresenceFinished(result: NetflixResult<*>, durationMs: Long, requestId: String) =
        log("getPresenceInfo ${outcome(result)} in $durationMs ms $requestId")
    override fun panelRequested(panel: String, playerId: String, requestId: String) = log("$panel $playerId requested $requestId")
    override fun panelShown(panel: String, durationMs: Long, requestId: String) = log("$panel shown in $durationMs ms $requestId")
    /**
     * The caller's message takes precedence over error.message; error.code is logged either way.
     */
    override fun panelFailed(panel: String, durationMs: Long, requestId: String, message: String?, error: Error) =
        log("$panel failed ${error.code} ${message ?: error.message} in $durationMs ms $requestId")
    /**
     * Only the number of entries is logged, not their contents.
     */
    override fun entriesLoaded(playerId: String, entries: List<SocialPlayerEntry>) = log("$playerId has ${entries.size} stored social entries")

    companion object {
        private const val TAG = "nf_socialMetrics"
    }
}
