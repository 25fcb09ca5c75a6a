package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import gameserver.Accounts
import gameserver.GameServer
import gameserver.Social
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The social API as the game calls it (NetflixGames' socialApi), against the game-server stand-in. */
@RunWith(AppStartTestRunner::class)
class SocialApiTest {
    private val social get() = NetflixGames.getInstance().socialApi

    /** Signs in as the stand-in's account and selects its first profile; answers that player's id. */
    private fun signIn(): String {
        NetflixGames.getInstance()
        val userAgent = call { NetflixPlatformProvider.waitForAgent(UserAgent::class.java) }!!
        if (!userAgent.isProfileReadyToUse() || Accounts.currentProfileGuid != "profile-1") {
            call { userAgent.loginUser(LoginParams.NativeLoginParams(Accounts.EMAIL, Accounts.PASSWORD)) }
            call { userAgent.selectProfile("profile-1", null) }
        }
        assertEquals("the sign-in selects the profile on the server", "profile-1", Accounts.currentProfileGuid)
        return userAgent.getCurrentPlayerId()!!
    }

    @Test
    fun presenceOfPlayers() {
        val me = signIn()
        val result = await { social.getPresenceInfo(listOf(me, "player-mira", "nobody"), it) }.data!!
        assertEquals(PresenceStatus.ONLINE, result[me]!!.presenceInfo!!.status)
        assertEquals(PresenceStatus.OFFLINE, result["player-mira"]!!.presenceInfo!!.status)
        // An unknown player comes back as that player's error.
        assertEquals(-8001, result["nobody"]!!.error!!.code)
    }

    @Test
    fun removeFriend() {
        val me = signIn()
        // On the server, Oskar and this player are friends (Oskar accepted an invitation earlier).
        Social.friends.getOrPut(me) { HashSet() }.add("player-oskar")
        Social.friends.getOrPut("player-oskar") { HashSet() }.add(me)

        assertEquals("player-oskar", await { social.removeFriend("player-oskar", it) }.data)
        assertFalse(Social.friends[me]!!.contains("player-oskar"))
        // Removing a player who is no friend is refused with the API's code for it.
        assertEquals(-8003, await { social.removeFriend("player-oskar", it) }.error!!.code)
    }
}
