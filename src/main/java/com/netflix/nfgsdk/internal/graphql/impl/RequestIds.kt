package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** The response's trace id (its "X-Netflix-TraceId" header), or "" without one. */
fun <D : Operation.Data> ApolloResponse<D>.requestId(): String = ResponseUtils.traceId(this).orEmpty()
