package com.netflix.mediaclient.service

import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The platform as the app's start (PuzzleGodsApplication → NetflixGames → DependencyGraph) creates it. */
@RunWith(AppStartTestRunner::class)
class NetflixPlatformStartTest {
    @Test
    fun appStartStartsEveryAgentAndTellsTheListenersTheUserAgent() {
        val platform = PlatformStart.await()
        println(platform.describe())

        assertEquals(StatusCode.OK, platform.status()?.getStatusCode())
        assertTrue(platform.isEnabled())
        assertFalse(platform.describe(), Regex("=(failed|starting|waiting)").containsMatchIn(platform.describe()))
        // the config came from the game-server stand-in
        assertTrue(GameServer.received.contains("NgpSdkConfig"))
        // the logging agent started the client log; the MSL requests carry the client's headers
        assertFalse(com.netflix.cl.Logger.isDisabled())
        assertEquals(listOf("NFANDROID1-"), GameServer.lastRequestHeaders!!["x-netflix.esnprefix"])
        assertEquals(listOf("android_ngp"), GameServer.lastRequestHeaders!!["x-netflix.context.ui-flavor"])
        // a listener set after the end is told at once, with the platform's user agent
        val heard = mutableListOf<Any>()
        platform.setListener(object : InitializationListener {
            override fun onInitialized(userAgent: UserAgent) { heard += userAgent }
            override fun onInitializationFailed(status: Status) { heard += status }
        })
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty!!.getAgentRepository().getAgent(UserAgent::class.java)
        assertEquals(1, heard.size)
        assertSame(userAgent, heard[0])
    }
}
