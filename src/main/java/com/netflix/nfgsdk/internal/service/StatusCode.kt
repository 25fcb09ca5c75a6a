package com.netflix.nfgsdk.internal.service

/** A request's outcome ([com.netflix.nfgsdk.internal.request.Status]) under the name the game menu reads it by. */
typealias StatusCode = com.netflix.nfgsdk.internal.request.Status
