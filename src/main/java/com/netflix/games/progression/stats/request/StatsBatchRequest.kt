package com.netflix.games.progression.stats.request

import com.netflix.games.BatchResult
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult

/** Sends stored stats in one call; one result per stat, in the order given. */
internal interface StatsBatchRequest {
    @Throws(StatsException::class)
    fun execute(): List<BatchResult<SubmitStatRecordResult>>
}
