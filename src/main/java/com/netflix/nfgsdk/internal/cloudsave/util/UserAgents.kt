package com.netflix.nfgsdk.internal.cloudsave.util

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/** The user agent's getters under the property names the cloud-save classes read. */
internal val UserAgent.graphQLRepository: GraphQLClient get() = getGraphQLRepository()

internal val UserAgent.currentProfileGuid: String? get() = getCurrentProfileGuid()

internal val UserAgent.allProfiles: Array<UserProfile>? get() = getAllProfiles()
