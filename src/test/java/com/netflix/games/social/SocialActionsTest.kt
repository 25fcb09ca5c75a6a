package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.player.profiles.Profile
import com.netflix.games.progression.ProgressionTesting
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.provider.SocialRepoProvider
import gameserver.Social
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The player's own actions as the social screens run them (the program's social UI agent, through
 * the network service's calls and the social database) against the game-server stand-in, and the
 * game's SocialEventHandler, registered through SocialApi, hearing what they change.
 */
@RunWith(AppStartTestRunner::class)
class SocialActionsTest {
    @Test
    fun playersOwnActionsReachTheServerAndTheGame() {
        // On the server before sign-in: Tove is a friend, Oskar and Ada invited this player, who
        // invited Lou and blocked Nils (each list holds someone, so the agent's refresh of the lists
        // at sign-in stops on the hidden playerFields and leaves the social database as it is).
        val me = "player-profile-1"
        Social.directory += listOf("player-ada" to "Ada#1815", "player-lou" to "Lou#0007", "player-nils" to "Nils#4242")
        Social.friends.getOrPut(me) { HashSet() }.add("player-tove")
        Social.friends.getOrPut("player-tove") { HashSet() }.add(me)
        Social.invitations["player-oskar" to me] = "2026-12-15T11:00:00.000Z"
        Social.invitations["player-ada" to me] = "2026-12-15T11:00:00.000Z"
        Social.invitations[me to "player-lou"] = "2026-12-15T11:00:00.000Z"
        Social.blocks[me to "player-nils"] = "2026-12-15T11:00:00.000Z"
        val heard = Collections.synchronizedList(ArrayList<String>())
        val social = NetflixGames.getInstance().socialApi
        social.registerEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) { heard += "added ${profile.playerId}" }
            override fun onFriendRemoved(profile: Profile) { heard += "removed ${profile.playerId}" }
            override fun onPresenceUpdated(info: PresenceInfo) {}
            override fun onBlockAdded(profile: Profile) { heard += "blocked ${profile.playerId}" }
            override fun onBlockRemoved(profile: Profile) { heard += "unblocked ${profile.playerId}" }
        })
        assertEquals(me, ProgressionTesting.signIn().getCurrentPlayerId())
        val db = NetflixGames.getInstance().socialClient.socialDb()
        call {
            db.updateEntry(entry(me, "player-tove", "Tove#7301", SocialRelationship.CONNECTED))
            db.updateEntry(entry(me, "player-oskar", "Oskar#0420", SocialRelationship.INCOMING_INVITE))
        }
        val repo = SocialRepoProvider.provide()

        assertEquals("player-mira", call { repo.sendInvite("player-mira") }.data!!.id)
        assertTrue(Social.invitations.containsKey(me to "player-mira"))
        assertEquals("player-oskar", call { repo.acceptInvite("player-oskar") }.data!!.id)
        assertTrue(Social.friends[me]!!.contains("player-oskar"))
        assertEquals("player-ada", call { repo.declineInvite("player-ada") }.data!!.id)
        assertFalse(Social.invitations.containsKey("player-ada" to me))
        assertEquals("player-tove", call { repo.blockPlayer("player-tove") }.data!!.id)
        assertTrue(Social.blocks.containsKey(me to "player-tove"))
        assertEquals("player-tove", call { repo.unblockPlayer("player-tove") }.data!!.id)
        assertFalse(Social.blocks.containsKey(me to "player-tove"))
        val report = ReportPlayerData("player-mira", "Mira#2211", optionIGH = true, optionIB = false, additionalInfo = "rude name")
        assertEquals("player-mira", call { repo.reportPlayer(report) }.data!!.id)
        assertTrue(Social.reports.single().contains("rude name"))
        // The game's own call removes a friend the same way.
        assertEquals("player-oskar", await { social.removeFriend("player-oskar", it) }.data)
        assertFalse(Social.friends[me]!!.contains("player-oskar"))

        assertEquals(listOf("added player-oskar", "removed player-tove", "blocked player-tove", "unblocked player-tove",
            "removed player-oskar"), heard)

        // Shown to nobody but the player: the player's own presence reads offline through SocialApi.
        assertEquals("GAME_PRESENCE", call { repo.setOnlineVisibility(OnlineVisibilitySetting.ONLY_YOU) }.data!!.id)
        assertEquals(PresenceStatus.OFFLINE, await { social.getPresenceInfo(listOf(me), it) }.data!![me]!!.presenceInfo!!.status)
    }

    private fun entry(me: String, player: String, handle: String, relationship: SocialRelationship) = SocialPlayerEntry(
        me, player, handle, null, relationship, SocialNotificationState.NONE, PresenceStatus.OFFLINE, null, null, null, null)
}
