/*
 * Drives the online visibility screen in Robolectric and reads and taps its options through the
 * Compose semantics tree, not through view ids. open launches the screen as the menu does and
 * waits for a selected row. options collects the selectable rows, and title, selected and tap all
 * build on it. The test checks four things: the server's setting shows, tapping the selected
 * option sends nothing, choosing another option sends one update and logs one button event, and
 * opening the screen again shows the saved choice.
 */
package com.netflix.games.social

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting
import gameserver.GameServer
import gameserver.Social
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The online visibility screen as the game menu opens it (OnlineVisibilityLauncher), read from its Compose semantics. */
@RunWith(AppStartTestRunner::class)
class OnlineVisibilityScreenTest {
    /**
     * Walks the views depth first, each parent before its children, so a Compose host nested
     * anywhere under the window is found.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** Opens the screen as the menu does and answers its activity once an option shows as selected. */
    private fun open(): OnlineVisibilityActivity {
        val app = RuntimeEnvironment.getApplication()
        OnlineVisibilityLauncher.openOnlineVisibility(app)
        val activity = Robolectric.buildActivity(OnlineVisibilityActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // The setting arrives asynchronously and no row is selected until then, so returning
        // earlier would make callers read null.
        waitUntil { selected(activity) != null }
        return activity
    }

    /** The option rows (title and description, merged), by their selected state. */
    private fun options(activity: OnlineVisibilityActivity): List<SemanticsNode> =
        allViews(activity.window.decorView).filterIsInstance<RootForTest>().flatMap {
            // With merging on there is one node per row, holding both texts; only nodes with a
            // Selected property count as options.
            it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        }.filter { it.config.getOrNull(SemanticsProperties.Selected) != null }

    /**
     * Takes the merged row's first text as its title; the !! fails the test if a selectable node
     * has no text.
     */
    private fun title(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)!!.first().text

    private fun selected(activity: OnlineVisibilityActivity): String? =
        options(activity).firstOrNull { it.config[SemanticsProperties.Selected] }?.let(::title)

    private fun tap(activity: OnlineVisibilityActivity, option: String) {
        // single throws when zero or several rows carry that title, so a renamed or duplicated
        // option fails here instead of tapping the wrong row.
        options(activity).single { title(it) == option }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Each pass idles the main looper and sleeps 10 ms so background work can post back, giving up
     * after 20 s.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theChosenVisibilityIsSavedAndShownAgain() {
        val me = ProgressionTesting.signIn().getCurrentPlayerId()!!
        val logged = mutableListOf<String>()
        Logger.start(object : EventSink {
            override fun onEvent(event: JSONObject) { logged.add(event.toString()) }
            override fun onPriorityEvent(event: JSONObject, path: String) = onEvent(event)
            override fun flush() {}
        })
        // With no stored entry for this player, the first screen shows whatever the server
        // answers, which must be Only friends.
        Social.privacy.remove(me)
        val screen = open()
        assertEquals(listOf("Only friends", "Only you"), options(screen).map(::title))
        assertEquals("the server's setting", "Only friends", selected(screen))

        // Tapping the option already selected sends nothing.
        val updates = { GameServer.received.count { it == "NpgPrivacySettingUpdate" } }
        // Counts are compared with this snapshot because received may already hold earlier
        // requests.
        val before = updates()
        tap(screen, "Only friends")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, updates())

        tap(screen, "Only you")
        // Waits for both the server's value and the shown selection, so the count below is read
        // after the request has landed.
        waitUntil { Social.privacy[me] == "YOU" && selected(screen) == "Only you" }
        assertEquals(before + 1, updates())
        // The choice is logged as the selection of its button.
        assertEquals(1, logged.count { it.contains("socialOnlineVisibilitySelfOnlyButton") })
        screen.finish()

        // Opened again, the screen reads the kept setting from the server.
        assertEquals("Only you", selected(open()))
    }
}
