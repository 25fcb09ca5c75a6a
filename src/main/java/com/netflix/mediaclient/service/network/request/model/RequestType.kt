package com.netflix.mediaclient.service.network.request.model

/**
 * The kind of a GraphQL mutation request; [GraphQLClient.mutate][com.netflix.nfgsdk.internal.graphql.client.GraphQLClient.mutate]
 * sends NORMAL unless told otherwise.
 */
enum class RequestType {
    NORMAL,
}
