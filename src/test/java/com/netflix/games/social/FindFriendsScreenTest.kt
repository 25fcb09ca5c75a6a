package com.netflix.games.social

import android.os.Looper
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting
import gameserver.Accounts
import gameserver.GameServer
import gameserver.Social
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Find friends as the program opens it: the game menu's friends list (FriendsLauncher), empty, and its
 * Add Friends button. The search by handle refuses an empty search, answers an unknown handle inline,
 * and stops on a found player, whose id the playerFields adapter hides (README: hidden strings).
 */
@RunWith(AppStartTestRunner::class)
class FindFriendsScreenTest {
    /** Types [query] into the search field and presses the keyboard's search action. */
    private fun search(screen: android.app.Activity, query: String) {
        val field = { nodes(screen.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun searchByHandle() {
        val me = ProgressionTesting.signIn().getCurrentPlayerId()!!
        // Every other player already has this one's invitation: no friends, no invitations received,
        // nothing to suggest, so the lists are empty and can be read.
        (Social.directory.keys + Accounts.profiles.keys.map { "player-$it" }).filter { it != me }
            .forEach { Social.invitations[me to it] = "2026-12-15T11:00:00.000Z" }
        val app = RuntimeEnvironment.getApplication()
        FriendsLauncher.openFriends(app)
        val friends = Robolectric.buildActivity(FriendsListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { "No friends yet" in texts(friends.window.decorView) }
        click(friends.window.decorView, "Add Friends")
        waitUntil { shadowOf(friends).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(FindFriendsActivity::class.java, shadowOf(friends).nextStartedActivity).setup().get()
        waitUntil { GameServer.received.contains("NgpFriendshipRecommendedFriends") && nodes(screen.window.decorView).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val lookups = { GameServer.received.count { it == "NgpPlayerByHandle" } }

        // An empty search is not sent.
        search(screen, "   ")
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(0, lookups())

        // An unknown handle is answered under the field.
        search(screen, "Nobody#0000")
        waitUntil { "No player has this game handle." in texts(screen.window.decorView) }
        assertEquals(1, lookups())

        // A player's handle is found, but the answer's player cannot be read: the error dialog.
        search(screen, "Mira#2211")
        waitUntil { texts(dialogView()).isNotEmpty() }
        assertEquals(2, lookups())
        assertTrue(texts(dialogView()).toString(), texts(dialogView()).contains(app.getString(com.netflix.nfgsdk.R.string.error_login_failure_unknown_title)))
    }
}
