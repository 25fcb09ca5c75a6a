/*
 * Subscribes the current player to every catalog topic through the "NrtsAgent" topic client and
 * funnels each topic's events into the social UI's topic source. subscribe runs on an IO coroutine
 * under a mutex: it drops the old subscriptions if the player changed, stores one event flow per
 * topic in a shared map, then starts collection and result logging. collectEvents copies that map
 * and collects every flow at once, each through its own TopicEventCollector. The map is guarded by
 * a lock, and the two job fields make collection and result logging start at most once until they
 * are cleared.
 */
package com.netflix.games.social.ui.c

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.payload.UserPayload
import com.netflix.mediaclient.service.nrts.topics.TopicClient
import com.netflix.mediaclient.service.nrts.topics.TopicEvent
import com.netflix.mediaclient.service.nrts.topics.TopicSubscription
import com.netflix.mediaclient.service.user.UserAgent

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.json.JSONObject

/**
 * Creates/manages subscriptions to Topics for the social UI and collects events emitted from those subscriptions.
 */
class SocialSubscriptionHandlerImpl private constructor(
    private val userAgent: UserAgent,
    internal val topicSource: TopicSource,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName("SocialSubscriptionHandlerImpl"),
) : SocialSubscriptionHandler, com.netflix.mediaclient.service.nrts.api.NrtsService.Callbacks, CoroutineScope {
    private var isSubscribed = false
    private var collectJob: Job? = null
    private var subscribeJob: Job? = null
    /**
     * Player whose id went into the current subscriptions; subscribe compares it with the current
     * player to detect a profile switch.
     */
    private var subscribedPlayerId: String? = null
    private val topicNames = TopicCatalog.topics().map { it.name }
    private val lock = Any()
    private val subscribeMutex = Mutex()
    /**
     * Topic name to the event flow returned by topicClient.subscribe; writes and the copy taken
     * for collection happen under lock.
     */
    private val subscriptions = ConcurrentHashMap<String, Flow<TopicEvent>?>()
    internal val eventFilter = EventFilter()

    override fun subscribe(source: String) {
        // The mutex makes concurrent subscribe calls run one after another, so two calls cannot
        // both pass the isSubscribed check and subscribe twice.
        launch { subscribeMutex.withLock {
            val currentPlayerId = userAgent.currentPlayerId
            // Example: subscribed as player A while the current player is now B, so the A topics
            // are dropped and the code below subscribes again for B.
            Unit.takeIf { isSubscribed && subscribedPlayerId != currentPlayerId }?.let {
                Log.d(
                    "nf_socialSubscriptionHandler",
                    "Profile switch detected, resubscribing. Old: $subscribedPlayerId, New: $currentPlayerId",
                )
                unsubscribe()
                isSubscribed = false
            }

            Unit.takeIf { isSubscribed }?.let {
                Log.d(
                    "nf_socialSubscriptionHandler",
                    "Already subscribed to Topics with same profile, skip source: $source",
                )
                // Returns from the launched coroutine, which also releases the mutex.
                return@launch
            }

            Log.d("nf_socialSubscriptionHandler", "Subscribe to Topics source: $source")
            // Both jobs are cleared because collectEvents and observeResults do nothing while
            // their job field is non-null.
            collectJob?.cancel()
            collectJob = null
            subscribeJob?.cancel()
            subscribeJob = null
            // A missing platform or agent makes this cast throw inside the coroutine.
            val topicClient = NetflixPlatformProvider.netflixPlatformProperty
                ?.agentRegistry()
                ?.getAgent("NrtsAgent") as TopicClient

            // With no current player, no topics are subscribed and the map keeps whatever it held.
            currentPlayerId?.let { playerId ->
                subscribedPlayerId = playerId
                for (topic in topicNames) {
                    synchronized(lock) {
                        subscriptions[topic] = topicClient.subscribe(buildSubscription(topic, playerId))
                    }
                }

                eventFilter.setTopics(topicNames)
            }
            isSubscribed = true
            // Must follow the subscription loop, because collectEvents copies the map once and
            // later entries are not collected.
            collectEvents()
            observeResults(topicClient)
        } }
    }

    override fun unsubscribe() {
        Log.d(
            "nf_socialSubscriptionHandler",
            "Unsubscribing from topics, currentPlayerId: $subscribedPlayerId",
        )
        // Only collection stops here; the subscribe-result logger keeps running.
        collectJob?.cancel()
        collectJob = null
        val topicClient = NetflixPlatformProvider.netflixPlatformProperty
            ?.agentRegistry()
            ?.getAgent("NrtsAgent") as TopicClient
        for (topic in topicNames) {
            synchronized(lock) {
                // Only topics still in the map are unsubscribed, so calling this twice does no
                // harm.
                if (subscriptions.containsKey(topic)) {
                    topicClient.unsubscribe(topic)
                    subscriptions.remove(topic)
                }
            }
        }
        subscribedPlayerId = null
    }

    override fun collectEvents() {
        Log.d("nf_socialSubscriptionHandler", "collectEvents alreadyOn: ${collectJob != null}")
        // A running collection job makes this a no-op until subscribe cancels and clears it.
        collectJob
            .takeIf { it != null }
            ?.let { return }

        collectJob = this.launch {
            // The copy lets collection run outside the lock while subscribe or unsubscribe change
            // the map.
            val subscriptionsCopy: Map<String, Flow<TopicEvent>?> = synchronized(lock) { subscriptions.toMap() }
            subscriptionsCopy
                .map {
                    // One child coroutine per topic, and awaitAll keeps collectJob alive until
                    // every flow ends. A null flow finishes at once. Cancelling collectJob cancels
                    // all the children.
                    async {
                        it.value?.collect(TopicEventCollector(it.key, this@SocialSubscriptionHandlerImpl))
                    }
                }
                .awaitAll()
        }
    }

    private fun observeResults(topicClient: TopicClient) {
        // Keeps a single collector on the client's result stream across repeated subscribes.
        if (subscribeJob == null) {
            subscribeJob = this.launch {
                topicClient.subscribeResults.collect(SubscriptionResultLogger)
            }
        }
    }

    private fun buildSubscription(
        topic: String,
        playerId: String,
    ) = TopicSubscription(
        topic = topic,
        payload = UserPayload(
            JSONObject().apply {
                // The player id goes into the payload under the "ucid" key.
                put("ucid", playerId)
            },
        ),
    )

    companion object
    {
        /** The handler of [userAgent]'s current player, handing the topics' events to [topicSource]. */
        internal fun create(userAgent: UserAgent, topicSource: TopicSource) = SocialSubscriptionHandlerImpl(userAgent, topicSource)
    }
}
