package com.netflix.games.social.ui.c

import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.nrts.topics.SubscribeResult
import com.netflix.mediaclient.service.nrts.topics.TopicClient
import com.netflix.mediaclient.service.nrts.topics.TopicEvent
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow

/* What SocialSubscriptionHandlerImpl is built on, under the names it uses. */

/** Subscribes the social parts to their NRTS topics and collects the topics' events. */
interface SocialSubscriptionHandler {
    fun subscribe(source: String)

    fun unsubscribe()

    fun collectEvents()
}

/** Where the subscription handler hands each new event of a topic. */
fun interface TopicSource {
    fun recordEvent(topic: String, event: TopicEvent)
}

/** The social topics, one per [NrtsTopic] constant, named by its value. */
internal object TopicCatalog {
    class Topic(val name: String)

    fun topics(): List<Topic> = NrtsTopic.values().map { Topic(it.value) }
}

/**
 * Drops an event a topic delivers again: the same message (subscription, version and payload) as
 * the last one of that topic, as when two collections of the same topic overlap.
 */
internal class EventFilter {
    private val last = ConcurrentHashMap<String, String>()

    fun setTopics(topics: List<String>) {
        last.keys.retainAll(topics.toSet())
    }

    fun isDuplicate(topic: String, event: TopicEvent): Boolean {
        val key = event.toString()
        return last.put(topic, key) == key
    }
}

internal val UserAgent.currentPlayerId: String? get() = getCurrentPlayerId()

internal fun NetflixPlatformImpl.agentRegistry(): AgentRepository = getAgentRepository()

internal val TopicClient.subscribeResults: Flow<SubscribeResult> get() = eventFlow()
