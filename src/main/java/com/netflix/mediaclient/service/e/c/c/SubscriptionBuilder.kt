package com.netflix.mediaclient.service.e.c.c

import com.netflix.mediaclient.service.nrts.impl.client.Payload
import com.netflix.mediaclient.service.nrts.impl.client.Topic

/** Builds the NRTS subscribe message for one operation. */
object SubscriptionBuilder {
    fun buildRequest(operationId: String, topics: List<Topic>): SubscriptionRequest =
        SubscriptionRequest(Payload(operationId, topics))
}

/** The JSON settings of the NRTS messages. */
typealias JsonHolder = com.netflix.mediaclient.service.nrts.impl.client.TopicJson

typealias Payload = com.netflix.mediaclient.service.nrts.impl.client.Payload

typealias Topic = com.netflix.mediaclient.service.nrts.impl.client.Topic
