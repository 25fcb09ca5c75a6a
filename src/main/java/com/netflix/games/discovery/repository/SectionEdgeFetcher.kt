/*
 * Fetches one section's edge by id, starting at the given cursor and using the given child type,
 * and returns the edge fragment from the response. The query carries URL links and
 * region-overridden auth from the store, while sectionId goes to client.execute beside the query.
 */
package com.netflix.games.discovery.repository

import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge as SectionEdge
import com.netflix.nfgsdk.internal.graphql.impl.QueryParameters

internal class SectionEdgeFetcher(
    private val sectionId: String?,
    private val client: GraphQLClient,
    private val store: QueryParameters,
    private val cursor: String,
    private val childType: String?,
) {

    suspend fun fetch(): SectionEdge {
        val urlLinks = store.urlLinks()
        val authWithRegionOverrides = store.authWithRegionOverrides()
        val query = PinotSectionEdgeByIdQuery(
            childType,
            cursor,
            urlLinks,
            authWithRegionOverrides
        )

        val response = client.execute(query, sectionId)

        val data = response.data

        val sectionEdgeContainer = data?.section?.sectionEdgeContainer

        val edgeNode = sectionEdgeContainer?.edge
        val edge = edgeNode?.sectionEdge
        // A null at any level (data, section, container, edge or fragment) ends in the same
        // DefaultApolloException, so a caller cannot tell which level was missing.
        return edge ?: throw DefaultApolloException("No data found in response")
    }

    companion object : com.netflix.mediaclient.Tag("RequestPinotSectionEdgeByIdQuery")
}
