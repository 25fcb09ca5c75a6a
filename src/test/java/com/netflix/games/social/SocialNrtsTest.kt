package com.netflix.games.social

import android.widget.TextView
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.MessagingTesting
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.R
import gameserver.Messaging
import gameserver.Social
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ie.velnozo.puzzlegods.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Realtime social updates: the social topics subscribed once signed in; a relationship event written
 * into the social database and heard by the game; an invitation received popping up on the game's
 * activity through the social notification plugin.
 */
@RunWith(AppStartTestRunner::class)
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [com.netflix.mediaclient.drm.WidevineMediaDrm::class, ie.velnozo.jni.GameActivityNatives::class,
        ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
class SocialNrtsTest {
    @Test
    fun realtimeEventsReachTheGameAndItsNotifications() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // On the server the first profile has a friend (Tove), an invitation received (Oskar's) and a
        // block (Nils): the social UI agent's refresh of the lists at sign-in stops on the hidden
        // playerFields and leaves the social database as the events leave it.
        Social.directory["player-nils"] = "Nils#4242"
        Social.friends.getOrPut("player-profile-1") { HashSet() }.add("player-tove")
        Social.friends.getOrPut("player-tove") { HashSet() }.add("player-profile-1")
        Social.invitations["player-oskar" to "player-profile-1"] = "2026-12-15T11:00:00.000Z"
        Social.blocks["player-profile-1" to "player-nils"] = "2026-12-15T11:00:00.000Z"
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
        // Tove is a friend and Mira a suggested player, stored in the social database.
        call {
            db.updateEntry(entry(me, "player-tove", "Tove#7301", SocialRelationship.CONNECTED))
            db.updateEntry(entry(me, "player-mira", "Mira#2211", SocialRelationship.SUGGESTED))
        }
        awaitSocialTopic("ngp-player-blocked", me)
        // An event for another profile is dropped; the one for this player is stored and heard.
        Messaging.nrtsPublish("ngp-player-blocked", me, """{"targetPlayerId":"someone-else","playerId":"player-tove"}""")
        assertEquals(1, Messaging.nrtsPublish("ngp-player-blocked", me, """{"targetPlayerId":"$me","playerId":"player-tove"}"""))
        MessagingTesting.until("the game's handler") { synchronized(heard) { heard.takeIf { it.size == 2 } } }
        assertEquals(listOf("removed player-tove", "blocked player-tove"), heard)
        assertEquals(SocialRelationship.BLOCKED, call { db.getSocialPlayerEntry(me, "player-tove") }?.relationship)

        // Mira invites this player: the invitation pops up on the game's activity, once.
        assertEquals(1, Messaging.nrtsPublish("ngp-player-friendship-invite-received", me, """{"targetPlayerId":"$me","playerId":"player-mira"}"""))
        val popup = MessagingTesting.until("the notification") {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
        }
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.social_notification_new_friend_request), popup.contentView.findViewById<TextView>(R.id.title).text)
        assertEquals("Mira#2211", popup.contentView.findViewById<TextView>(R.id.body).text)
        MessagingTesting.until("the invitation marked notified") {
            call { db.getSocialPlayerEntry(me, "player-mira") }
                ?.takeIf { it.notificationState == SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE }
        }
    }

    private fun entry(me: String, player: String, handle: String, relationship: SocialRelationship) = SocialPlayerEntry(
        me, player, handle, null, relationship, SocialNotificationState.NONE, PresenceStatus.OFFLINE, null, null, null, null)
}
