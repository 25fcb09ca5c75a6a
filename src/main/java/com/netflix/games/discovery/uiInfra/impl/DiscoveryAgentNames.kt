package com.netflix.games.discovery.uiInfra.impl

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

// The user agent's calls under the names the discovery agent and repository read them by.

internal val UserAgent.currentProfileGuid: String?
    get() = getCurrentProfileGuid()

internal val UserAgent.graphQLRepository: GraphQLClient
    get() = getGraphQLRepository()
