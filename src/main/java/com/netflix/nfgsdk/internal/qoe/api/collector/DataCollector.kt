package com.netflix.nfgsdk.internal.qoe.api.collector

import com.netflix.nfgsdk.internal.qoe.api.graphql.ApolloRequestHelper

/**
 * The network performance collector (sampled by networkPerfTrackingSamplePercentage) is the GraphQL
 * request tracker, [ApolloRequestHelper].
 */
typealias DataCollector = ApolloRequestHelper
