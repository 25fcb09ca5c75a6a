/*
 * Handles the events of one topic: each event is logged and then passed to the handler's topic
 * source, unless the handler's event filter reports it as a duplicate for that topic.
 */
package com.netflix.games.social.ui.c

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.topics.TopicEvent

import kotlinx.coroutines.flow.FlowCollector

internal class TopicEventCollector(
    private val topic: String,
    private val handler: SocialSubscriptionHandlerImpl,
) : FlowCollector<TopicEvent> {
    override suspend fun emit(value: TopicEvent) {
        Log.d("nf_socialSubscriptionHandler", "Received event $value for topic $topic")
        handler.eventFilter
            .takeIf { !it.isDuplicate(topic, value) }
            ?.apply { handler.topicSource.recordEvent(topic, value) }
    }
}
