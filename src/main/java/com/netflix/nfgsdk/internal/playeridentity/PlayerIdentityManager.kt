package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.identity.IdentitySource
import com.netflix.nfgsdk.internal.session.GameSessionAgent

/**
 * The player's identity (handle) for GameFeaturesAgent: the user agent and the identity agent it is
 * read from, and the auto-handle agent that sign-in and guest creation ask for a handle.
 */
class PlayerIdentityManager(private val context: Context) {
    @Volatile
    private var source: Pair<UserAgent, IdentitySource>? = null

    @Volatile
    internal var autoHandleAgent: AutoHandleAgent? = null
        private set

    suspend fun initialize(userAgent: UserAgent, identitySource: IdentitySource) {
        source = userAgent to identitySource
        val session = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry()?.getAgent(GameSessionAgent.NAME) as GameSessionAgent?
            ?: return
        autoHandleAgent = AutoHandleAgentImpl(context).also { it.initialize(userAgent, session) }
    }
}
