package com.netflix.games.social

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.shadows.ShadowDialog

/**
 * The friends list and the blocked players as the game menu opens them (FriendsLauncher,
 * BlockedPlayersLauncher). The server answers the lists, but the playerFields adapter hides the
 * player id's field name (README: hidden strings), so they cannot be read and each screen shows its
 * error dialog, whose OK leaves the screen.
 */
@RunWith(AppStartTestRunner::class)
class SocialListScreensTest {
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** The error dialog's texts and its OK action, from the latest dialog's Compose semantics. */
    private fun dialogNodes() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.let(::allViews).orEmpty().filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun dialogTexts() = dialogNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun assertErrorDialogClosesScreen(screen: android.app.Activity) {
        val app = RuntimeEnvironment.getApplication()
        waitUntil { dialogTexts().isNotEmpty() }
        val texts = dialogTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(com.netflix.nfgsdk.R.string.error_login_failure_unknown_title),
            app.getString(com.netflix.nfgsdk.R.string.error_login_failure_unknown_message))))
        // The first load failed, so closing the dialog leaves the screen.
        dialogNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { screen.isFinishing }
    }

    @Test
    fun friendsListShowsTheErrorDialog() {
        val me = ProgressionTesting.signIn().getCurrentPlayerId()!!
        Social.friends.getOrPut(me) { mutableSetOf() }.add("player-oskar")
        Social.invitations["player-tove" to me] = "2026-12-15T11:00:00.000Z"
        val app = RuntimeEnvironment.getApplication()
        FriendsLauncher.openFriends(app)
        val screen = Robolectric.buildActivity(FriendsListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertErrorDialogClosesScreen(screen)
        assertTrue(GameServer.received.containsAll(listOf("NgpFriendshipFriends", "NgpFriendshipInvitationsReceived")))
    }

    @Test
    fun blockedPlayersShowTheErrorDialog() {
        val me = ProgressionTesting.signIn().getCurrentPlayerId()!!
        Social.blocks[me to "player-mira"] = "2026-12-15T11:00:00.000Z"
        val app = RuntimeEnvironment.getApplication()
        BlockedPlayersLauncher.openBlockedPlayers(app)
        val screen = Robolectric.buildActivity(BlockedPlayersActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertErrorDialogClosesScreen(screen)
        assertTrue(GameServer.received.contains("NgpPlayerPrivacyBlocks"))
    }
}
