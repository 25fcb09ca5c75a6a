package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.MessagingTesting
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import gameserver.Messaging
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Realtime social updates: the social topics subscribed once signed in, a relationship event written into the social database and heard by the game. */
@RunWith(AppStartTestRunner::class)
@Config(shadows = [com.netflix.mediaclient.drm.WidevineMediaDrm::class])
class SocialNrtsTest {
    @Test
    fun aBlockEventReachesTheDatabaseAndTheGame() {
        val heard = Collections.synchronizedList(ArrayList<String>())
        NetflixGames.getInstance().socialApi.registerEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) {}
            override fun onFriendRemoved(profile: Profile) { heard += "removed ${profile.playerId}" }
            override fun onPresenceUpdated(info: PresenceInfo) {}
            override fun onBlockAdded(profile: Profile) { heard += "blocked ${profile.playerId}" }
            override fun onBlockRemoved(profile: Profile) {}
        })
        val me = checkNotNull(MessagingTesting.signIn().getCurrentPlayerId())
        val db = NetflixGames.getInstance().socialClient.socialDb()
        // Tove is a friend stored in the social database.
        offMain {
            db.updateEntry(SocialPlayerEntry(me, "player-tove", "Tove#7301", null, SocialRelationship.CONNECTED,
                SocialNotificationState.NONE, PresenceStatus.OFFLINE, null, null, null, null))
        }
        val topic = "ngp-player-blocked"
        awaitSocialTopic(topic, me)
        // An event for another profile is dropped; the one for this player is stored and heard.
        Messaging.nrtsPublish(topic, me, """{"targetPlayerId":"someone-else","playerId":"player-tove"}""")
        assertEquals(1, Messaging.nrtsPublish(topic, me, """{"targetPlayerId":"$me","playerId":"player-tove"}"""))

        MessagingTesting.until("the game's handler") { synchronized(heard) { heard.takeIf { it.size == 2 } } }
        assertEquals(listOf("removed player-tove", "blocked player-tove"), heard)
        assertEquals(SocialRelationship.BLOCKED, offMain { db.getSocialPlayerEntry(me, "player-tove") }?.relationship)
    }

    /** Runs a database call off the main thread (Room refuses it there). */
    private fun <T> offMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        return MessagingTesting.until("the database call") { result }.getOrThrow()
    }
}
