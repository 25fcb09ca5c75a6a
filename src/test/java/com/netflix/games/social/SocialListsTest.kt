package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.social.ui.provider.SocialRepoProvider
import gameserver.GameServer
import gameserver.Social
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The social lists as the game's API and the screens load them (the social UI agent's operations over the network
 * service): each reaches the server, which answers with players, but the playerFields adapter
 * hides the player id's field name (README: hidden strings), so none can be read.
 */
@RunWith(AppStartTestRunner::class)
class SocialListsTest {
    @Test
    fun listsAndLookupsStopOnTheHiddenPlayerFields() {
        val me = ProgressionTesting.signIn().getCurrentPlayerId()!!
        Social.friends.getOrPut(me) { HashSet() }.add("player-tove")
        Social.blocks[me to "player-mira"] = "2026-12-15T12:00:00.000Z"
        Social.invitations["player-oskar" to me] = "2026-12-15T11:00:00.000Z"
        val repo = SocialRepoProvider.provide()

        // The game's API lists friends and blocks through the same agent.
        val social = NetflixGames.getInstance().socialApi
        assertNotNull(await { social.getFriends(it) }.error)
        assertNotNull(await { social.getBlocks(it) }.error)
        assertNotNull(call { repo.loadRequests() }.error)
        assertNotNull(call { repo.loadSuggestions() }.error)
        assertNotNull(call { repo.findUser("Oskar#0420") }.error)
        assertNotNull(call { repo.getPlayer("player-oskar") }.error)
        val asked = listOf("NgpFriendshipFriends", "NgpPlayerPrivacyBlocks", "NgpFriendshipInvitationsReceived",
            "NgpFriendshipRecommendedFriends", "NgpPlayerByHandle", "NgpPlayersSocial")
        assertEquals(asked, asked.filter { it in synchronized(GameServer) { GameServer.received.toList() } })
    }
}
