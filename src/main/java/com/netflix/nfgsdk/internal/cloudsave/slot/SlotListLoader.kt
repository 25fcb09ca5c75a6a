/*
 * Fetches the client ids of all of the user's save slots with one GraphQL query. It returns them,
 * or an error code, in a TracedResult tagged with the response's trace id.
 */
package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.games.NetflixResult
import com.netflix.games.TracedResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLResponses
import com.netflix.nfgsdk.internal.cloudsave.util.graphQLRepository

class SlotListLoader(

    private val userAgent: UserAgent,

    private val traceId: String
) {
    public final suspend fun loadSlotIds(): TracedResult<List<String>> {
        val slotIdsQuery = GetSlotIdsQuery()
        val rawGraphQl = this.userAgent.graphQLRepository
        val rawData = rawGraphQl.query(slotIdsQuery, label = this.traceId)
        // An error code ends the call early, so the result carries that error instead of data but
        // still keeps the response trace id.
        val nfgsdkError = GraphQLResponses.getErrorCode(rawData)
        if (nfgsdkError != null) {
            val netflixResultWithError = NetflixResult.withError<List<String>>(nfgsdkError)
            return TracedResult(netflixResultWithError, GraphQLResponses.getTraceId(rawData))
        }
        val slotsList = rawData.dataAssertNoErrors.ngpProgress_slots
        val responseTraceId = GraphQLResponses.getTraceId(rawData)
        // Slot ids keep the order of the server's list, and an empty list gives an empty
        // successful result.
        val slotIds = slotsList.map { it.slotClientId }
        return TracedResult(NetflixResult.withData(slotIds), responseTraceId)
    }
}
