package com.netflix.games.social.db

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.e.NotificationType
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.ui.models.Availability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Exercises the social player DAO against a Room database built in the Robolectric application,
 * covering server list syncs, realtime relationship and presence events, and notification
 * bookkeeping. Each handler callback appends a string to events, so a test can assert both the
 * stored rows and the exact order of callbacks. Every DAO call goes through io, which blocks the
 * test thread until the call finishes on Dispatchers.IO. The database is closed after each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialDaoTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so every test starts with
     * an empty list.
     */
    private val events = mutableListOf<String>()
    private val handler = object : SocialEventHandler {
        override fun onFriendAdded(profile: Profile) { events += "added ${profile.playerId}" }
        override fun onFriendRemoved(profile: Profile) { events += "removed ${profile.playerId}" }
        override fun onPresenceUpdated(info: PresenceInfo) { events += "presence ${info.playerId}" }
        override fun onBlockAdded(profile: Profile) { events += "blocked ${profile.playerId}" }
        override fun onBlockRemoved(profile: Profile) { events += "unblocked ${profile.playerId}" }
    }

    // built the way the database manager builds it: Room finds SocialDatabase_Impl by name
    private val database = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), SocialDatabase::class.java, "social_db"
    ).build()
    private val dao = database.socialPlayerDao()

    @After
    fun close() = database.close()

    /**
     * Every entry belongs to the profile "me", and its handle and avatar are derived from the
     * ucid; for example, ucid "a" gives handle "h-a". Presence defaults to OFFLINE.
     */
    private fun server(ucid: String, relationship: SocialRelationship, presence: PresenceStatus = PresenceStatus.OFFLINE) =
        SocialPlayerServerEntry(
            currentProfileUcid = "me", ucid = ucid, socialRelationship = relationship,
            handle = "h-$ucid", avatarUrl = "https://avatars.test/$ucid.png", presence = presence,
            socialEvidences = listOf(SocialEvidence.SAME_ACCOUNT),
        )

    /**
     * Returns the block's value and rethrows any exception it throws.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun storesServerFriendsAndReadsThemBack() = io {
        dao.insertServerList("me", listOf(server("a", SocialRelationship.CONNECTED, PresenceStatus.ONLINE), server("b", SocialRelationship.CONNECTED)),
            handler, SocialRelationship.CONNECTED)

        val stored = dao.getAllEntries("me").sortedBy { it.ucid }
        assertEquals(listOf("a", "b"), stored.map { it.ucid })
        assertEquals(SocialRelationship.CONNECTED, stored[0].relationship)
        assertEquals(listOf(SocialEvidence.SAME_ACCOUNT), stored[0].socialEvidences)
        // Entries are scoped by profile ucid, so a profile with no syncs reads an empty list.
        assertEquals(emptyList<SocialPlayerEntry>(), dao.getAllEntries("someone-else"))

        val friends = dao.getSocialPlayersFlow("me", SocialRelationship.CONNECTED).first().sortedBy { it.id }
        // Sorted by id: a is ONLINE and maps to Available, while b is OFFLINE and maps to Away.
        assertEquals(listOf(Availability.Available, Availability.Away), friends.map { it.status })
        assertEquals("h-b", dao.getSocialPlayerByHandleFlow("me", "h-b").first()?.handle)
        // the first sync into an empty table fires no events
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun acceptedInviteBecomesFriendAndAsksForNotification() = io {
        dao.insertServerList("me", listOf(server("a", SocialRelationship.OUTGOING_INVITE)), handler, SocialRelationship.OUTGOING_INVITE)

        // An OUTGOING_INVITE row moving to CONNECTED returns the updated row, is marked
        // NOTIFY_ON_OUTGOING_INVITE_ACCEPTED and fires one added event.
        val updated = dao.updateOnNrtsRelationshipEvent("me", "a", SocialRelationship.CONNECTED, handler)

        assertEquals(SocialRelationship.CONNECTED, updated?.relationship)
        assertEquals(SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED, dao.getEntry("me", "a")?.notificationState)
        assertEquals(listOf("added a"), events)
        val notification = dao.getNotificationsFlow("me").first().single()
        assertEquals(NotificationType.OUTGOING_INVITE_ACCEPTED, notification.notificationType)
        // a block afterwards keeps BLOCKED against a later invite event
        dao.updateOnNrtsRelationshipEvent("me", "a", SocialRelationship.BLOCKED, handler)
        // A BLOCKED event on a friend fires removed and then blocked. The INCOMING_INVITE event
        // that follows leaves the row BLOCKED and fires nothing.
        dao.updateOnNrtsRelationshipEvent("me", "a", SocialRelationship.INCOMING_INVITE, handler)
        assertEquals(SocialRelationship.BLOCKED, dao.getEntry("me", "a")?.relationship)
        assertEquals(listOf("added a", "removed a", "blocked a"), events)
    }

    @Test
    fun notifiedInvitesLeaveThePendingListButStayUnacknowledged() = io {
        dao.insertServerEntry(server("x", SocialRelationship.CONNECTED), handler) // table no longer empty
        dao.insertServerList("me", listOf(server("a", SocialRelationship.INCOMING_INVITE)), handler, SocialRelationship.INCOMING_INVITE)

        // x, written through insertServerEntry as CONNECTED, is listed as
        // OUTGOING_INVITE_ACCEPTED, and a is listed as INCOMING_INVITE. Sorting by id fixes the
        // order.
        val pending = dao.getNotifications("me")
        assertEquals(listOf("a" to NotificationType.INCOMING_INVITE, "x" to NotificationType.OUTGOING_INVITE_ACCEPTED),
            pending.map { it.socialPlayer.id to it.notificationType }.sortedBy { it.first })

        // Marking a as notified moves it to NOTIFIED_ON_INCOMING_INVITE. It drops out of
        // getNotifications but still appears in getUnacknowledgedNotifications.
        dao.onNotified("me", pending.filter { it.socialPlayer.id == "a" }, handler)

        assertEquals(listOf("x"), dao.getNotifications("me").map { it.socialPlayer.id })
        assertEquals(listOf("a"), dao.getUnacknowledgedNotifications("me").map { it.ucid })
        assertEquals(SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE, dao.getEntry("me", "a")?.notificationState)
    }

    @Test
    fun friendMissingFromNewServerListIsScrubbedButOutgoingInviteKept() = io {
        dao.insertServerList("me", listOf(server("a", SocialRelationship.CONNECTED), server("b", SocialRelationship.CONNECTED)),
            handler, SocialRelationship.CONNECTED)
        dao.insertServerList("me", listOf(server("c", SocialRelationship.OUTGOING_INVITE)), handler, SocialRelationship.OUTGOING_INVITE)

        // This CONNECTED sync lacks b but does not touch c, which came from the OUTGOING_INVITE
        // list. b is set to NONE with its evidences cleared, and one removed event fires.
        dao.insertServerList("me", listOf(server("a", SocialRelationship.CONNECTED)), handler, SocialRelationship.CONNECTED)

        assertEquals(SocialRelationship.NONE, dao.getEntry("me", "b")?.relationship)
        assertTrue(dao.getEntry("me", "b")!!.socialEvidences.isEmpty())
        assertEquals(SocialRelationship.OUTGOING_INVITE, dao.getEntry("me", "c")?.relationship)
        assertEquals(listOf("removed b"), events)
    }

    @Test
    fun presenceEventFromAnotherGameUpdatesTheFriend() = io {
        dao.insertServerList("me", listOf(server("a", SocialRelationship.CONNECTED)), handler, SocialRelationship.CONNECTED)

        // stored with no app id, the friend comes online in game 7, then moves to game 8, the current one
        dao.updateOnNrtsPresenceEvent("me", "a", PresenceStatus.ONLINE, 1_000L, 7, handler) { 8 }
        // The last argument yields the current game, 8. An event for game 7 is still stored,
        // together with its app id.
        assertEquals(PresenceStatus.ONLINE to 7, dao.getEntry("me", "a")?.let { it.presence to it.presenceAppId })
        // The later event for the current game replaces the app id, and both events reach the
        // handler.
        dao.updateOnNrtsPresenceEvent("me", "a", PresenceStatus.ONLINE, 2_000L, 8, handler) { 8 }
        assertEquals(8, dao.getEntry("me", "a")?.presenceAppId)
        assertEquals(listOf("presence a", "presence a"), events)
    }
}
