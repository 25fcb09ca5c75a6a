package com.netflix.mediaclient.common.network.request.priority

/** A GraphQL request's priority, as the achievements' mark-as-read names it. */
typealias RequestPriority = com.netflix.mediaclient.service.network.request.model.RequestType
