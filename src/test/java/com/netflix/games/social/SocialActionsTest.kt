package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.player.profiles.Profile
import com.netflix.games.progression.ProgressionTesting
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.AcceptInviteRequest
import com.netflix.games.social.network.BlockPlayerRequest
import com.netflix.games.social.network.FriendIdLookup
import com.netflix.games.social.network.PathRequest
import com.netflix.games.social.network.PlayerStatusUpdater
import com.netflix.games.social.network.SocialSettingUpdater
import com.netflix.games.social.network.UnblockPlayerRequest
import com.netflix.games.social.network.execute
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope
import gameserver.Social
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The social actions the screens' data source runs (invitations, blocks, report, online visibility)
 * with the app's own GraphQL client (the user agent's, over MSL) against the game-server stand-in,
 * and the game's SocialEventHandler hearing what the player's own actions change.
 */
@RunWith(AppStartTestRunner::class)
class SocialActionsTest {
    private val social get() = NetflixGames.getInstance().socialApi

    @Test
    fun invitationsSentAcceptedRejected() {
        val userAgent = ProgressionTesting.signIn()
        val me = userAgent.getCurrentPlayerId()!!
        val client = userAgent.getGraphQLRepository()
        // Oskar and Tove have invited this player.
        Social.invitations["player-oskar" to me] = "2026-12-15T11:00:00.000Z"
        Social.invitations["player-tove" to me] = "2026-12-15T11:00:00.000Z"

        assertEquals("player-mira", call { PathRequest(client, "player-mira").fetch() }.data!!.id)
        assertTrue(Social.invitations.containsKey(me to "player-mira"))
        assertEquals("player-oskar", call { AcceptInviteRequest(client, "player-oskar").execute() }.data!!.id)
        assertTrue(Social.friends[me]!!.contains("player-oskar"))
        assertEquals("player-tove", call { FriendIdLookup(client, "player-tove").fetch() }.data!!.id)
        assertFalse(Social.invitations.containsKey("player-tove" to me))
        // An invitation already answered is no more: the code's not-found answer.
        assertEquals(-6101, call { AcceptInviteRequest(client, "player-tove").execute() }.error!!.code)
    }

    @Test
    fun blockUnblockReportAndOnlineVisibility() {
        val userAgent = ProgressionTesting.signIn()
        val me = userAgent.getCurrentPlayerId()!!
        val client = userAgent.getGraphQLRepository()

        assertEquals("player-mira", call { BlockPlayerRequest(client, "player-mira").execute() }.data!!.id)
        assertTrue(Social.blocks.containsKey(me to "player-mira"))
        assertEquals("player-mira", call { UnblockPlayerRequest(client, "player-mira").execute() }.data!!.id)
        assertFalse(Social.blocks.containsKey(me to "player-mira"))
        // Blocking a player who does not exist is the code's not-found answer.
        assertEquals(-6205, call { BlockPlayerRequest(client, "player-nobody").execute() }.error!!.code)

        val report = ReportPlayerData("player-oskar", "Oskar#0420", optionIGH = true, optionIB = false, additionalInfo = "rude name")
        assertEquals("player-oskar", call { PlayerStatusUpdater(client, report, "player-oskar").resetLatestDiff() }.data!!.id)
        assertTrue(Social.reports.single().contains("rude name"))

        // Shown to nobody but the player: the player's own presence reads offline through SocialApi.
        assertEquals("GAME_PRESENCE", call { SocialSettingUpdater(client, "GAME_PRESENCE", SettingScope.YOU).update() }.data!!.id)
        assertEquals(PresenceStatus.OFFLINE, await { social.getPresenceInfo(listOf(me), it) }.data!![me]!!.presenceInfo!!.status)
    }

    @Test
    fun gameHandlerHearsAFriendRemoved() {
        val userAgent = ProgressionTesting.signIn()
        val me = userAgent.getCurrentPlayerId()!!
        val heard = mutableListOf<String>()
        val game = object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) {}
            override fun onFriendRemoved(profile: Profile) { heard.add(profile.playerId) }
            override fun onPresenceUpdated(info: PresenceInfo) {}
            override fun onBlockAdded(profile: Profile) {}
            override fun onBlockRemoved(profile: Profile) {}
        }
        social.registerEventHandler(game)
        // Tove is this player's friend on the server and in the program's social database (as a
        // friends list fetched earlier would have stored her).
        Social.friends.getOrPut(me) { HashSet() }.add("player-tove")
        Social.friends.getOrPut("player-tove") { HashSet() }.add(me)
        val stored = SocialPlayerEntry(me, "player-tove", "Tove#7301", null, SocialRelationship.CONNECTED,
            SocialNotificationState.NONE, PresenceStatus.OFFLINE, null, null, null, null)
        call { NetflixGames.getInstance().socialClient.socialDb().updateEntry(stored) }

        assertEquals("player-tove", await { social.removeFriend("player-tove", it) }.data)
        assertEquals(listOf("player-tove"), heard)
    }
}
