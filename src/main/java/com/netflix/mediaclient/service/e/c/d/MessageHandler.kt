package com.netflix.mediaclient.service.e.c.d

/** Handles one received NRTS message; each handler names its message type by one of the two members. */
interface MessageHandler {
    val key: String get() = messageType()

    fun messageType(): String = key

    fun handle()

    fun name(): String = messageType()
}

/** A topic's answer in a subscription response. */
typealias SubscribedTopic = com.netflix.mediaclient.service.nrts.impl.event.Topic

/** The "data" messages' handler. */
typealias SubscribeHandler = com.netflix.mediaclient.service.nrts.impl.event.SubscribeResponseHandler

fun com.netflix.mediaclient.service.nrts.impl.event.SubscribeResponseHandler.Companion.isSupported(type: String): Boolean =
    isDataKey(type)
