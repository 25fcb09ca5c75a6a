package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting
import gameserver.GameServer
import gameserver.Social
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The friends list as the game menu opens it (FriendsLauncher). The server answers the friends and
 * the invitations received, but the playerFields adapter hides the player id's field name (README:
 * hidden strings), so they cannot be read and the screen shows its error dialog.
 */
@RunWith(AppStartTestRunner::class)
class FriendsListScreenTest {
    @Test
    fun unreadableListsShowTheErrorDialog() {
        val me = ProgressionTesting.signIn().getCurrentPlayerId()!!
        Social.friends.getOrPut(me) { mutableSetOf() }.add("player-oskar")
        Social.invitations["player-tove" to me] = "2026-12-15T11:00:00.000Z"
        val app = RuntimeEnvironment.getApplication()
        FriendsLauncher.openFriends(app)
        val screen = Robolectric.buildActivity(FriendsListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertErrorDialogClosesScreen(screen)
        assertTrue(GameServer.received.containsAll(listOf("NgpFriendshipFriends", "NgpFriendshipInvitationsReceived")))
    }
}
