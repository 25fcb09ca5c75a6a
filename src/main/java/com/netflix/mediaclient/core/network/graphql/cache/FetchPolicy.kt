package com.netflix.mediaclient.core.network.graphql.cache

/** A GraphQL request's priority, as the achievements' batch unlock names it. */
typealias FetchPolicy = com.netflix.mediaclient.service.network.request.model.RequestType
