package com.netflix.games.social.ui.nrts

import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.c.NrtsTopic
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/* What SocialNrtsEventHandlerImpl is built on, under the names it uses. */

fun NrtsTopic.topic(): String = value

/** Writes the social topics' events into the social database. */
internal interface NrtsEventHandler {
    fun initialize(userAgent: UserAgent, eventsApi: SocialDatabaseEventsApi, syncer: NrtsSyncer)

    fun handleEvent(topic: String, event: NrtsEvent)
}

/** Brings the social database up to date from the server where an event alone cannot. */
internal interface NrtsSyncer {
    /** Fetches the player's friends and blocked players again. */
    suspend fun refreshRelations()

    /** Fetches the player [playerId] and stores what the server says of them. */
    suspend fun syncTopic(playerId: String): NetflixResult<*>

    /** Fetches the player's invitations again. */
    suspend fun refreshInvites()
}

internal val UserAgent.currentProfile: UserProfile? get() = getCurrentProfile()
