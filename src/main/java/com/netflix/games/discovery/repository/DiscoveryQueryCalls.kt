package com.netflix.games.discovery.repository

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/** Runs [query] on the GraphQL client, [tag] naming the request in its logs. */
internal suspend fun <D : Query.Data> GraphQLClient.execute(query: Query<D>, tag: String? = null): ApolloResponse<D> =
    query(query, tag.orEmpty())
