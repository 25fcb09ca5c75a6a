package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.mediaclient.service.NetflixPlatformProvider
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Shared steps of the game menu's tests: the menu opened as the player opens it, and its Compose
 * screens read and tapped through their semantics (what a screen reader sees), in every window.
 */
object MenuScreens {
    /** Waits up to 60 s for [value] to give non-null, running the main looper meanwhile. */
    fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            // one frame (openMenu pauses the frames), then a bounded number of the main looper's tasks,
            // the clock moved on to each: a popup of the settings sheet asks for a frame on every frame
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            val looper = shadowOf(Looper.getMainLooper())
            repeat(100) { if (!looper.isIdle || looper.nextScheduledTaskTime.toMillis() > 0) looper.runOneTask() }
            Thread.sleep(10)
        }
        throw AssertionError("timed out; on screen: " + nodes().map { "${it.config.getOrNull(SemanticsProperties.TestTag)}=${it.texts()}" })
    }

    /** Every Compose node on screen, in every window (the settings sheet has its own), unmerged. */
    fun nodes(): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> =
            (if (view is ViewRootForTest) listOf(view) else emptyList()) +
                ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return windows.toList().flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    fun tagged(tag: String): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun text(text: String): SemanticsNode? = nodes().firstOrNull { node -> node.texts().any { it.contains(text) } }

    fun SemanticsNode.hasText(text: String): Boolean = texts().any { it.contains(text) }

    /** Taps [node]: its own click action, or the nearest one of the elements around it. */
    fun tap(node: SemanticsNode) {
        val clickable = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        checkNotNull(clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action).invoke()
    }

    /** Opens the profile's settings sheet from the discovery home. */
    fun openSettings() {
        tap(waitFor { tagged("Test Tag ProfileIcon") })
        waitFor { tagged(com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET) }
    }

    /** The next screen started from [from], waiting for it. */
    fun started(from: Activity): Intent = waitFor { shadowOf(from).nextStartedActivity }

    /** Opens the game menu as the player does: signed in and online, the menu button over the game tapped. */
    fun openMenu(): MenuActivity {
        // frames wait for the clock (moved on only by waitFor's bounded steps): an endless animation
        // (the loading shimmer, a spinner) would otherwise keep each idle() of the main looper running
        ShadowChoreographer.setPaused(true)
        NetflixGames.getInstance()
        waitFor { NetflixPlatformProvider.netflixPlatform?.status()?.takeIf { it.isSuccess() } }
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn()
        online()
        NetflixSDKWrapper.static_showNetflixAccessButton()
        val button: PopupWindow = waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        button.contentView.performClick()
        val opened = started(game)
        assertEquals(MenuActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(MenuActivity::class.java, opened).setup().get()
    }

    /** A validated internet connection, as the discovery home asks for before it loads. */
    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }
}
