/*
 * Builds one GraphQL home-page query, sends it and returns its data. The companion's buildRequest
 * puts firstId together with the capabilities tree from
 * DiscoveryPageCapabilities.createSampleEventArgs into the request options. fetch adds secondId
 * and two values read from clientConfig, then executes the query through graphQlClient under
 * operationName.
 */
package com.netflix.games.discovery.api

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesGamesSdkHomePageInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.impl.ClientConfig

class DiscoveryHomeRequest(
        private val firstId: String,
        private val secondId: String?,
        private val operationName: String?,
        private val graphQlClient: GraphQlClient,
        private val clientConfig: ClientConfig,
) {
    companion object DiscoveryMetric : LogTag("RequestPinotGamesDiscoveryHome") {
        /**
         * Builds a new capabilities tree on each call, so each fetch sends a tree with the same
         * contents. s is passed as the second constructor argument, after that tree.
         */
        private fun buildRequest(s: String): PinotGamesSdkHomeRequestOptionsInput {
            return PinotGamesSdkHomeRequestOptionsInput(
                    Optional.presentIfNotNull(
                            PinotCapabilitiesGamesSdkHomePageInput(
                                    Optional.presentIfNotNull(
                                            DiscoveryPageCapabilities.createSampleEventArgs()
                                    ),
                            )
                    ),
                    s,
            )
        }
    }

    /** Runs the discovery home query and returns its data, throwing if the response carries none. */
    suspend fun fetch(): PinotGamesSdkMenuPageNewQuery.Data {
        val homeQuery = PinotGamesSdkMenuPageNewQuery(
                buildRequest(firstId),
                secondId,
                clientConfig.primaryValue(),
                clientConfig.secondaryValue()
        )
        // This is the same object as homeQuery, typed as Query<Data> before it is passed to
        // execute.
        val query: Query<PinotGamesSdkMenuPageNewQuery.Data> = homeQuery
        val response = graphQlClient.execute(query, operationName)
        // A response whose data is null becomes a DefaultApolloException, so callers get either
        // data or an exception.
        return response.data ?: throw DefaultApolloException("No data found in response")
    }
}
