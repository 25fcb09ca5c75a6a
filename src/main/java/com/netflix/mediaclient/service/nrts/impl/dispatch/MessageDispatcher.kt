package com.netflix.mediaclient.service.nrts.impl.dispatch

import com.netflix.mediaclient.service.e.c.c.SubscriptionListener
import com.netflix.mediaclient.service.e.c.d.MessageHandler
import com.netflix.mediaclient.service.e.c.d.MessageRouter
import com.netflix.mediaclient.service.e.c.d.SubscribeResponseData
import com.netflix.mediaclient.service.e.c.d.SubscribedTopic
import com.netflix.mediaclient.service.e.c.e.ErrorReporter

/** Picks the handler of a received message: the router's, for the controller. */
class MessageDispatcher(callback: SubscriptionListener, reporter: ErrorReporter) {
    private val router = MessageRouter(callback, reporter)

    fun handlerFor(message: String): MessageHandler? = router.parse(message)
}

typealias SubscriptionResponse = SubscribeResponseData

fun SubscribeResponseData.requestId(): String = operationId

fun SubscribeResponseData.results(): List<SubscribedTopic> = topics

/**
 * The subscription a topic's answer names (its id), by which the registry finds it; null when the
 * subscription failed.
 */
fun SubscribedTopic.topicName(): String? = subscriptionId?.takeIf { success }

/** A topic's answer, as the session manager is told of it. */
fun SubscribedTopic.snapshot(): SubscribedTopic = this
