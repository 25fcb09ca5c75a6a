/*
 * Loads one social player keyed by the given string through a PlayerLoader built from this agent's
 * services.
 */
package com.netflix.games.social.ui.players

import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

private suspend fun SocialUiAgentImpl.loadPlayer(agent: UserAgent, s: String): NetflixResult<com.netflix.games.social.ui.models.SocialPlayer> {

    // A new loader is built on every call, and its result is returned unchanged.
    return com.netflix.games.social.loaders.PlayerLoader(networkService(),userAgent,socialDatabaseManager,context).load(s)

}
