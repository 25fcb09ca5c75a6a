package com.netflix.mediaclient.service.nrts.impl.response

/** One topic's answer in a subscription response. */
typealias SubscriptionResult = com.netflix.mediaclient.service.nrts.impl.event.Topic
