/*
 * Sends stored stats in one blocking batch: submit builds a SubmitStatBatchRequest, runs it and
 * wraps its per-stat results in a Response.
 */
package com.netflix.games.progression.stats.remote

import com.netflix.games.BatchResult
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.request.SubmitStatBatchRequest
import com.netflix.mediaclient.service.user.UserAgent

/** Sends a batch of stored stats with SubmitStatBatchRequest. */
internal object StatsBatcher {
    /**
     * Holds the results exactly as execute returned them.
     */
    class Response(val results: List<BatchResult<SubmitStatRecordResult>>)

    fun submit(userAgent: UserAgent, stats: List<Stat>, profileGuid: String): Response =
        Response(SubmitStatBatchRequest(userAgent, stats, profileGuid).execute())
}
