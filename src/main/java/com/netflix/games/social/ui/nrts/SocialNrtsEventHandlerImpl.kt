/*
 * Turns real-time topic events into updates of the local social database for the current profile.
 * handleEvent drops everything until initialize has supplied the user agent, database API and
 * syncer. It then reads the player ids from the event's JSON, checks that the event targets the
 * current profile and picks a branch by matching the topic string against NrtsTopic. Each branch
 * launches a coroutine on this class's own IO scope that writes a relationship or presence change
 * through the events API and falls back to the syncer when the player is missing locally or a sync
 * fails.
 */
package com.netflix.games.social.ui.nrts

import android.content.Context
import com.netflix.games.internal.TimeProvider
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.ui.c.NrtsTopic
import com.netflix.games.social.SocialFeatures
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.webview.WebViewMetricsCollector
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Handler for NRTS events. Parses the topic data of incoming events and updates the local
 * social database accordingly, syncing with the syncer where needed.
 */
internal class SocialNrtsEventHandlerImpl(
    private val context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() +
        CoroutineName("SocialNrtsEventHandlerImpl")
) : NrtsEventHandler, CoroutineScope {

    private val tag = "nf_SocialNrtsEventHandlerImpl"

    /**
     * Created on first use, so the collector is only fetched when metrics are enabled and an event
     * carries topic data.
     */
    private val webViewMetrics: WebViewMetricsCollector by lazy {
        WebViewMetricsCollector.getInstance(context)
    }

    /**
     * These three stay null until initialize runs; every later use goes through a safe call, so a
     * missing collaborator skips that step instead of throwing.
     */
    private var eventsApi: SocialDatabaseEventsApi? = null
    private var userAgent: UserAgent? = null
    private var syncer: NrtsSyncer? = null

    private var initialized = false

    override fun initialize(
        userAgent: UserAgent,
        eventsApi: SocialDatabaseEventsApi,
        syncer: NrtsSyncer
    ) {
        initialized = true

        this.userAgent = userAgent
        this.eventsApi = eventsApi
        this.syncer = syncer
    }

    override fun handleEvent(topic: String, event: NrtsEvent) {
        // Events that arrive before initialize are logged and discarded, not queued.
        if (!initialized) {
            Log.e(tag, "Not initialized,$topic, $event")
            return
        }

        // Metrics are recorded before any validation, so events later dropped for missing ids or a
        // wrong profile are still counted.
        if (SocialFeatures.isWebViewMetricsEnabled()) {
            (event as? NrtsEvent.TopicEvent)
                ?.topicData?.toJson()
                ?.let {
                    webViewMetrics.record(it)
                }
        }

        // Only TopicEvent carries data; any other event type, or a payload without both ids, makes
        // eventData null and ends handling here.
        val eventData = (event as? NrtsEvent.TopicEvent)?.let { topicEvent ->
                val json = topicEvent.topicData.toJson()
                Log.d(tag, "getNrtsEventData: $json")
                // Falls back to the topic argument when the payload has no targetTopic field.
                val targetTopic = json.optString("targetTopic", topic)
                val targetPlayerId = json.optString("targetPlayerId")
                val playerId = json.optString("playerId")
                // A payload without updatedAt is stamped with the current clock time, so the
                // presence branch always has a timestamp to store.
                val updatedAt = json.optLong("updatedAt", TimeProvider.clock.currentTimeMillis())
                // optString yields an empty string for a missing field, so this check rejects
                // payloads lacking either id.
                if (targetPlayerId.isNotEmpty() && playerId.isNotEmpty()) {
                    NrtsEventData(
                        targetTopic = targetTopic,
                        targetPlayerId = targetPlayerId,
                        playerId = playerId,
                        updatedAt = updatedAt
                    )
                } else {
                    null
                }
            } ?: return

        // Matching is by substring, and the first enum value in declaration order whose topic
        // string occurs in the topic wins; no match gives null, which falls to the else branch.
        val socialEvent = NrtsTopic.values().firstOrNull { topic.contains(it.topic()) }

        // Without a user agent or a current profile the event is dropped silently.
        val profile = userAgent?.currentProfile ?: return
        // Events are applied only when addressed to the profile now in use, compared by ucid.
        if (profile.ucid != eventData.targetPlayerId) {
            Log.d(tag, "got nrtsEvent for wrong profile")
            return
        }

        when(socialEvent)
        {
            NrtsTopic.NRTS_TOPIC_BLOCKED-> {

                val targetPlayerId = profile.ucid

                Log.d(tag, "handleBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")
                // Runs on the class scope; the SupervisorJob keeps one failed update from
                // cancelling coroutines launched for other events.
                launch {
                    val user = eventsApi?.updateOnNrtsRelationEvent(
                        targetPlayerId, eventData.playerId, SocialRelationship.BLOCKED
                    )
                    // A null result also covers a null eventsApi, which likewise triggers a full
                    // relations refresh.
                    if (user == null) {
                        // player is not in local db, refresh
                        syncer?.refreshRelations()
                    }
                }
            }


            NrtsTopic.NRTS_TOPIC_UNBLOCKED->{

                val targetPlayerId = profile.ucid

                Log.d(tag, "handleUnBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")
                launch {
                    val user = eventsApi?.updateOnNrtsRelationEvent(
                        targetPlayerId, eventData.playerId, SocialRelationship.NONE
                    )
                    if (user == null) {
                        // player is not in local db
                        syncer?.refreshRelations()
                    }
                }
            }


            NrtsTopic.NRTS_TOPIC_INVITE_RECEIVED->{

                val targetPlayerId = profile.ucid

                Log.d(tag, "handleInviteReceivedEvent: socialEvent: $socialEvent, eventData: $eventData")
                launch {
                    // Sync the player first; a successful sync needs no local update
                    val result = syncer?.syncTopic(eventData.playerId)
                    // A null result means the syncer was absent; only a result without an error
                    // counts as success and skips the local write.
                    if (result != null && result.error == null) {
                        return@launch
                    }

                    // The sync failed or could not run, so optimistically store the player
                    // as INCOMING_INVITE
                    val user = eventsApi?.updateOnNrtsRelationEvent(
                        targetPlayerId, eventData.playerId, SocialRelationship.INCOMING_INVITE
                    )
                    // Invites are refreshed only when the local row was actually updated.
                    if (user != null) {
                        syncer?.refreshInvites()
                    }
                }
            }


            NrtsTopic.NRTS_TOPIC_INVITE_ACCEPTED->{

                val targetPlayerId = profile.ucid

                Log.d(tag, "handleInviteAcceptedEvent: socialEvent: $socialEvent, eventData: $eventData")
                launch {
                    // The sync finishes before the local write, since both run in order inside the
                    // same coroutine, and the write runs whatever the sync returned.
                    syncer?.syncTopic(eventData.playerId)
                    eventsApi?.updateOnNrtsRelationEvent(
                        targetPlayerId, eventData.playerId, SocialRelationship.CONNECTED
                    )
                }
            }

            NrtsTopic.NRTS_TOPIC_INVITE_WITHDRAWN-> {
                val targetPlayerId = profile.ucid
                Log.d(tag, "todo handleInviteWithdrawnEvent: $eventData")
            }

            NrtsTopic.NRTS_TOPIC_FRIENDSHIP_REMOVED->{

                val targetPlayerId = profile.ucid

                Log.d(tag, "handleFriendshipRemovedEvent: socialEvent: $socialEvent, eventData: $eventData")
                launch {
                    // Same order as the accepted-invite branch, writing NONE instead of CONNECTED.
                    syncer?.syncTopic(eventData.playerId)
                    eventsApi?.updateOnNrtsRelationEvent(
                        targetPlayerId, eventData.playerId, SocialRelationship.NONE
                    )
                }
            }

            NrtsTopic.NRTS_TOPIC_PRESENCE_EVENT-> {

                val targetPlayerId = profile.ucid
                // This cast cannot fail here, because eventData is only non-null when event is a
                // TopicEvent.
                val topicEvent = event as NrtsEvent.TopicEvent

                Log.d(
                    tag,
                    "handlePresenceEvent: topicData: $topicEvent, eventData: $eventData"
                )

                // Only the exact value "ONLINE" counts as online; any other value or a missing
                // field gives OFFLINE.
                val isOnline = topicEvent.topicData.toJson().optString("presenceState") == "ONLINE"
                val presenceStatus =
                    if (isOnline) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
                // An id such as "42" becomes 42, while a missing or non-numeric value such as
                // "abc" becomes null.
                val gameId = topicEvent.topicData.toJson().optString("gameId").toIntOrNull()
                launch {
                    val user = eventsApi
                        ?.updateOnNrtsPresenceEvent(
                            targetPlayerId = targetPlayerId,
                            playerId = eventData.playerId,
                            presenceStatus = presenceStatus,
                            lastPresenceUpdate = eventData.updatedAt,
                            gameId = gameId
                        )
                    // Unlike the block branches, a presence event for an unknown player syncs just
                    // that player instead of refreshing all relations.
                    if (user == null) {
                        // player is not in local db, refresh
                        syncer?.syncTopic(eventData.playerId)
                    }
                }
            }


            else->{
                // Reached when no NrtsTopic matched the topic string, and for any enum value
                // without its own branch.
                Log.w(tag, "Unhandled topic: $socialEvent, $eventData")
            }
        }
    }



    /**
     * Holds the fields pulled from a topic event's JSON; both ids are non-empty whenever an
     * instance exists.
     */
    data class NrtsEventData(
        private val targetTopic: String,
        val targetPlayerId: String,
        val playerId: String,
        val updatedAt: Long
    )
}
