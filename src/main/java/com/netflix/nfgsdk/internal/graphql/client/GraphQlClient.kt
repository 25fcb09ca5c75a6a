package com.netflix.nfgsdk.internal.graphql.client

/** The GraphQL client under its other spelling. */
typealias GraphQlClient = GraphQLClient
