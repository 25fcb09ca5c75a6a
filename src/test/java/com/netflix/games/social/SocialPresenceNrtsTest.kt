package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.MessagingTesting
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import gameserver.Messaging
import gameserver.Social
import gameserver.Platform
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Realtime presence: a friend's presence event written into the social database and heard by the game, against the current game. */
@RunWith(AppStartTestRunner::class)
@Config(shadows = [com.netflix.mediaclient.drm.WidevineMediaDrm::class])
class SocialPresenceNrtsTest {
    @Test
    fun aFriendOnlineInThisGameReachesTheDatabaseAndTheGame() {
        val heard = Collections.synchronizedList(ArrayList<PresenceInfo>())
        NetflixGames.getInstance().socialApi.registerEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) {}
            override fun onFriendRemoved(profile: Profile) {}
            override fun onPresenceUpdated(info: PresenceInfo) { heard += info }
            override fun onBlockAdded(profile: Profile) {}
            override fun onBlockRemoved(profile: Profile) {}
        })
        // Tove is the first profile's friend on the server, so that the social UI agent's refresh of
        // the friends list at sign-in keeps her.
        Social.friends.getOrPut("player-profile-1") { HashSet() }.add("player-tove")
        Social.friends.getOrPut("player-tove") { HashSet() }.add("player-profile-1")
        val me = checkNotNull(MessagingTesting.signIn().getCurrentPlayerId())
        val db = NetflixGames.getInstance().socialClient.socialDb()
        // Tove is a friend last seen offline in this game.
        call {
            db.updateEntry(SocialPlayerEntry(me, "player-tove", "Tove#7301", null, SocialRelationship.CONNECTED,
                SocialNotificationState.NONE, PresenceStatus.OFFLINE, null, null, Platform.GAME_ID, null))
        }
        val topic = "ngp-player-presence"
        awaitSocialTopic(topic, me)
        // The event of this game is stored and heard, active as this is the current game (NgpCurrentPlatformGame).
        assertEquals(1, Messaging.nrtsPublish(topic, me,
            """{"targetPlayerId":"$me","playerId":"player-tove","presenceState":"ONLINE","gameId":"${Platform.GAME_ID}"}"""))

        val info = MessagingTesting.until("the game's handler") { synchronized(heard) { heard.firstOrNull() } }
        assertEquals(PresenceInfo("player-tove", PresenceStatus.ONLINE, true), info)
        // The database write may land just after the game heard the event.
        MessagingTesting.until("the database") {
            call { db.getSocialPlayerEntry(me, "player-tove") }?.presence?.takeIf { it == PresenceStatus.ONLINE }
        }
    }
}
