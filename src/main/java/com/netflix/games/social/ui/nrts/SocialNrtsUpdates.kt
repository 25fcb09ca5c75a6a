package com.netflix.games.social.ui.nrts

import android.content.Context
import com.netflix.games.NetflixGames
import com.netflix.games.social.a.OutgoingInviteSync
import com.netflix.games.social.DefaultSocialClient
import com.netflix.games.social.ui.c.SocialSubscriptionHandlerImpl
import com.netflix.games.social.ui.c.TopicSource
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Realtime social updates, started with the social client: once a player is signed in, the social
 * NRTS topics are subscribed and their events go to the NRTS event handler, which writes them into
 * the social client's database (whose changes reach the game's SocialEventHandlers). A profile
 * change resubscribes for the new player; a sign-out drops the topics.
 */
internal class SocialNrtsUpdates(
    private val context: Context,
    private val userAgent: UserAgent,
    private val client: DefaultSocialClient,
) : SimpleUserStatusListener() {
    /** Made at the first sign-in. */
    private val subscriptions by lazy {
        val events = SocialNrtsEventHandlerImpl(context)
        events.initialize(userAgent, client.socialDb(), SocialNrtsSyncer(context, userAgent, client))
        SocialSubscriptionHandlerImpl.create(userAgent, TopicSource(events::handleEvent))
    }

    /** Listens to the user agent; a player already signed in is subscribed once the agent is ready. */
    fun start() {
        userAgent.addListener(this)
        userAgent.addListener(object : AgentReadyListener<Agent> {
            override fun onReady(agent: Agent) {
                if (userAgent.isCurrentProfileActivated()) subscriptions.subscribe("start")
            }

            override fun onFailed() {}
        })
    }

    override fun onLogin() {
        subscriptions.subscribe("login")
    }

    override fun onProfileChange(hasProfile: Boolean) {
        if (hasProfile) subscriptions.subscribe("profileChange")
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        subscriptions.unsubscribe()
    }
}

/** Fetches the current player's lists again through the social UI agent's operations, into the social database. */
private class SocialNrtsSyncer(
    private val context: Context,
    private val userAgent: UserAgent,
    private val client: DefaultSocialClient,
) : NrtsSyncer {
    private val agent get() = NetflixGames.getInstance().socialUiAgent

    override suspend fun refreshRelations() {
        agent.loadFriends()
        agent.loadBlocked()
    }

    /** The player as the server describes them ([com.netflix.games.social.operations.SocialFriendsSource]). */
    override suspend fun syncTopic(playerId: String) = agent.getPlayer(playerId)

    /** The invitations the player sent (those received come with their events). */
    override suspend fun refreshInvites() =
        OutgoingInviteSync(context, userAgent, client.socialDb(), agent.networkService(), agent.friendsFlag()).syncOutgoingInvites()
}
