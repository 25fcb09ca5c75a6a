package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** The response's trace id (its "X-Netflix-TraceId" header), or "" without one. */
fun <D : Operation.Data> ApolloResponse<D>.requestId(): String = ResponseUtils.traceId(this).orEmpty()

/** The trace id of an answer, as the leaderboard fetchers pass it on. */
fun <D : Operation.Data> ApolloResponse<D>.asMetricsResponse(): String? = ResponseUtils.traceId(this)

fun <D : Operation.Data> requestDataForLogs(response: ApolloResponse<D>): String? = ResponseUtils.traceId(response)

/** The response's trace id, as the achievements' requests read it. */
fun <D : Operation.Data> ApolloResponse<D>.traceId(): String? = ResponseUtils.traceId(this)

fun <D : Operation.Data> ApolloResponse<D>.metricOf(): String? = ResponseUtils.traceId(this)
