package com.netflix.games.discovery.api

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/** Runs [query] on the GraphQL client, [tag] naming the request in its logs. */
internal suspend fun <D : Query.Data> GraphQLClient.execute(query: Query<D>, tag: String? = null): ApolloResponse<D> =
    query(query, tag.orEmpty())

/** The discovery home's box art. */
internal fun com.netflix.nfgsdk.internal.graphql.impl.ArtworkParamsFactory.primaryValue() = boxshotMetrics()

/** The discovery home's app icons. */
internal fun com.netflix.nfgsdk.internal.graphql.impl.ArtworkParamsFactory.secondaryValue() = appIconMetrics()
