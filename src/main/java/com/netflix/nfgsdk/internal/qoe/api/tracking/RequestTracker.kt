package com.netflix.nfgsdk.internal.qoe.api.tracking

import com.netflix.nfgsdk.internal.qoe.api.graphql.ApolloRequestHelper

/**
 * The GraphQL request tracker (user action ids, request start/response/end and the HTTP
 * interceptor) is the [ApolloRequestHelper]; callers reach it under this name.
 */
typealias RequestTracker = ApolloRequestHelper
