package com.netflix.nfgsdk.internal.graphql.repository

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/** The GraphQL client under the name the notifications service uses. */
typealias GraphQLRepository = GraphQLClient
