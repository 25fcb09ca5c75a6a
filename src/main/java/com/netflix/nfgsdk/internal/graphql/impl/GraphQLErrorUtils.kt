package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** Reads the server's error code from a GraphQL answer's errors. */
object GraphQLErrorUtils {
    /** The first error's `errorCode` extension, or null when no error carries one. */
    fun getErrorCode(response: ApolloResponse<out Operation.Data>): String? =
        response.errors?.firstNotNullOfOrNull { it.extensions?.get("errorCode")?.toString() }
}
