package com.netflix.nfgsdk.internal.graphql.impl

/** The response helpers under the names the cloud-save requests use. */
typealias ResponseUtil = ResponseUtils

typealias GraphQLResponses = ResponseUtils
