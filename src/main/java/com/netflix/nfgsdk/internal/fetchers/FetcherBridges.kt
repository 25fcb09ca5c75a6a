package com.netflix.nfgsdk.internal.fetchers

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger

// The GraphQL client's query and the operations' fields under the names the fetchers call.
internal suspend fun <D : Query.Data> GraphQLClient.execute(query: Query<D>): ApolloResponse<D> = query(query)

internal fun <D : Operation.Data> ApolloResponse<D>.dataAssertNoErrors(): D = dataAssertNoErrors

internal fun SystemMetrics.Data.systemMetrics() = ngpCurrentPlatformGame

internal fun SystemMetricsLogger.Data.entries() = globalAssets

internal fun SystemMetricsLogger.GlobalAsset.metric() = artwork

internal fun SystemMetricsLogger.Artwork.value() = url
