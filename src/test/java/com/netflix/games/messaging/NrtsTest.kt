/*
 * Exercises the NRTS agent after sign-in. It subscribes to a presence topic over the push
 * WebSocket, and the server side records the subscription and answers it. Pushed data messages
 * then arrive on the subscription's flow as NrtsEvent.Data. The agent is looked up by name and
 * cast to TopicClient. Subscribe results and topic events are collected on IO coroutines into
 * synchronized lists. Events are sent two ways: a raw batch through GameServer.push and a publish
 * through Messaging.nrtsPublish.
 */
package com.netflix.games.messaging

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.payload.UserPayload
import com.netflix.mediaclient.service.nrts.topics.SubscribeResult
import com.netflix.mediaclient.service.nrts.topics.TopicClient
import com.netflix.mediaclient.service.nrts.topics.TopicEvent
import com.netflix.mediaclient.service.nrts.topics.TopicSubscription
import com.netflix.mediaclient.service.nrts.topics.subscribeResults
import com.netflix.games.AppStartTestRunner
import gameserver.GameServer
import gameserver.Messaging
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** NRTS from the app's start: a topic subscribed over the push WebSocket, its events delivered to the subscriber. */
@RunWith(AppStartTestRunner::class)
@Config(shadows = [com.netflix.mediaclient.drm.WidevineMediaDrm::class])
class NrtsTest {
    @Test
    fun aPresenceTopicIsSubscribedAndItsEventsReachTheSubscriber() {
        val ucid = checkNotNull(MessagingTesting.signIn().getCurrentProfile()).ucid
        // The social parts reach the agent by its name, as the topic client.
        val nrts = MessagingTesting.until("the NRTS agent") {
            // The lookup by name returns a general agent, and the cast to TopicClient fails if it
            // lacks that interface.
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent("NrtsAgent")?.takeIf { it.isReady() }
        } as TopicClient
        // The subscription is made only after the push connection is counted. A count other than
        // exactly one keeps the wait going.
        MessagingTesting.until("an authenticated push connection") { GameServer.pushClients().takeIf { it == 1 } }

        val topic = "ngp-player-presence"
        val results = Collections.synchronizedList(ArrayList<SubscribeResult>())
        val events = Collections.synchronizedList(ArrayList<TopicEvent>())
        // Launched before the subscribe call, so the answer is collected from the start.
        CoroutineScope(Dispatchers.IO).launch { nrts.subscribeResults.collect { results += it } }
        CoroutineScope(Dispatchers.IO).launch {
            // The payload carries the player's ucid, which the server records as the
            // subscription's parameters.
            nrts.subscribe(TopicSubscription(topic = topic, payload = UserPayload(JSONObject().put("ucid", ucid)))).collect { events += it }
        }
        // Read under the GameServer lock; singleOrNull keeps the wait going while zero or several
        // subscriptions are recorded.
        val subscription = MessagingTesting.until("the subscription") { synchronized(GameServer) { Messaging.nrtsSubscriptions.singleOrNull() } }
        assertEquals(topic, subscription.topic)
        assertEquals(ucid, JSONObject(subscription.parameters).getString("ucid"))
        // Exactly one answer is expected, and the cast below fails unless it is a Success.
        val answer = MessagingTesting.until("the subscription's answer") { synchronized(results) { results.singleOrNull() } }
        assertEquals(topic, (answer as SubscribeResult.Success).topic)

        // A message naming a subscription the client does not have is dropped; the rest of its batch goes out.
        GameServer.push("""{"category":"nrts","type":"data","messages":[{"subscriptionId":"S-0","payload":{"playerId":"nobody"}},""" +
            """{"subscriptionId":"${subscription.id}","payload":{"playerId":"friend-0","presenceState":"OFFLINE","updatedAt":5}}]}""")
        // A subscription's flow keeps only the newest update for a slow collector, so the next event waits for this one.
        MessagingTesting.until("the first event") { synchronized(events) { events.size.takeIf { it == 1 } } }
        // The batch pushed above held one message for S-0, which this client does not hold, and
        // one for this subscription with updatedAt 5. This publish targets the player's own ucid
        // with friend-1, and the server reports 1 for it.
        assertEquals(1, Messaging.nrtsPublish(topic, ucid, """{"targetPlayerId":"$ucid","playerId":"friend-1","presenceState":"ONLINE","gameId":"7"}"""))
        val received = MessagingTesting.until("the events") { synchronized(events) { events.toList().takeIf { it.size == 2 } } }
        // Events arrive in send order: friend-0 from the pushed batch, then friend-1 from the
        // publish. The S-0 message added none.
        assertEquals(listOf("friend-0", "friend-1"), received.map { (it as NrtsEvent.Data).topicData.toJson().getString("playerId") })
        // The updatedAt from the pushed payload comes through on the event as a Long.
        assertEquals(5L, (received[0] as NrtsEvent.Data).updatedAt)
        assertEquals("ONLINE", (received[1] as NrtsEvent.Data).topicData.toJson().getString("presenceState"))
        // Every event carries the subscribed topic's name.
        received.forEach { assertEquals(topic, it.topic.name) }
    }
}
