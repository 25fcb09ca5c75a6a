package com.netflix.nfgsdk.internal.token

/** An auto-login token request's outcome, under the name the sign-up screen reads it by. */
typealias TokenStatus = com.netflix.nfgsdk.internal.request.Status
