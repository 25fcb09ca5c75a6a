package com.netflix.games.progression.stats.remote

import com.netflix.games.CallbackResult
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import com.netflix.nfgsdk.internal.graphql.impl.requestId

/**
 * Reads a stat's aggregate from the server: the value on success, -3001 for a stat name the
 * server does not know, -3002 when it holds no value for it yet. The request id goes beside it.
 */
internal class StatsAggregator(private val userAgent: UserAgent) {
    suspend fun aggregate(statName: String, requestId: String): CallbackResult<AggregatedStat> {
        val response = userAgent.getGraphQLRepository().query(GetAggregatedStatValueQuery(statName), label = requestId)
        val outcome = response.dataAssertNoErrors.ngpStat_aggregatedStatValue?.aggregatedStatOutcome
        val success = outcome?.onNGPStat_StatValueSuccess
        val result: NetflixResult<AggregatedStat> = when {
            success != null ->
                NetflixResult.withData(AggregatedStat(success.statDefinitionName, success.aggregatedStatValueAsInt.toLong()))
            outcome?.onNGPStat_UnknownStatDefinitionError != null ->
                NetflixResult.withError(-3001, "Stat name \"$statName\" not found")
            outcome?.onNGPStat_StatValueNotFoundError != null ->
                NetflixResult.withError(-3002, "No value for stat \"$statName\"")
            else -> NetflixResult.withError(-1, "Unknown typename ${outcome?.__typename}")
        }
        return CallbackResult(result, response.requestId())
    }
}
