/*
 * Loads the list of social players through a PlayerListLoader built from this agent's services.
 */
package com.netflix.games.social.ui.players

import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

private suspend fun SocialUiAgentImpl.loadPlayers(agent: UserAgent): NetflixResult<List<com.netflix.games.social.ui.models.SocialPlayer>> {
// A new loader is built on each call, and its result is returned as is.
return com.netflix.games.social.loaders.PlayerListLoader(userAgent,socialDatabaseManager,context,networkService()).load()
}
