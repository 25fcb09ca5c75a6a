/*
 * Gives the GraphQL client's query call and the generated operations' fields the short names the
 * fetchers chain: execute runs a query, dataAssertNoErrors unwraps the data, and the last three
 * walk from the logo query's data to an artwork URL.
 */
package com.netflix.nfgsdk.internal.fetchers

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery

// The GraphQL client's query and the operations' fields under the names the fetchers call.
internal suspend fun <D : Query.Data> GraphQLClient.execute(query: Query<D>): ApolloResponse<D> = query(query)

/**
 * Apollo throws here instead of returning null when the response has errors or no data.
 */
internal fun <D : Operation.Data> ApolloResponse<D>.dataAssertNoErrors(): D = dataAssertNoErrors

internal fun NgpCurrentPlatformGameQuery.Data.systemMetrics() = ngpCurrentPlatformGame

internal fun LocalizedNetflixGamesLogoQuery.Data.entries() = globalAssets

internal fun LocalizedNetflixGamesLogoQuery.GlobalAsset.metric() = artwork

internal fun LocalizedNetflixGamesLogoQuery.Artwork.value() = url
