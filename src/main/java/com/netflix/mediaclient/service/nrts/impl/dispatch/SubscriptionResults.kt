package com.netflix.mediaclient.service.nrts.impl.dispatch

/** A subscribe response's result for one subscription, as the payload builder counts them. */
typealias SubscriptionResult = com.netflix.mediaclient.service.nrts.impl.response.SubscriptionResult
