package com.netflix.mediaclient.ui.game.menubutton

import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-game menu button as the game shows it (NetflixSDKWrapper.static_showNetflixAccessButton):
 * a popup over the game greeting the signed-in profile; tapped, it opens the game menu (no player
 * gate is set for the in-game menu in the stand-in's config); static_hideNetflixAccessButton takes it away.
 * Signed out, the same call shows nothing.
 */
/* The game shell's packages instrumented and its natives bound, as ie/velnozo/robolectric.properties does for the shell's tests. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class GameMenuButtonTest {
    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theButtonShowsOverTheGameAndOpensTheMenu() {
        NetflixGames.getInstance()
        waitFor { NetflixPlatformProvider.netflixPlatform?.status()?.takeIf { it.isSuccess() } }
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()

        // Signed out, the game gets no button.
        NetflixSDKWrapper.static_showNetflixAccessButton()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).latestPopupWindow)

        signIn()

        NetflixSDKWrapper.static_showNetflixAccessButton()
        val button: PopupWindow = waitFor { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        val header = button.contentView.findViewById<TextView>(R.id.message_header)
        assertEquals("Welcome, Player One", header.text.toString())
        assertEquals(View.VISIBLE, header.visibility)
        // Shown over the game's own window.
        assertTrue(button.contentView.rootView !== game.window.decorView)

        button.contentView.performClick()
        val opened = waitFor { shadowOf(game).nextStartedActivity }
        assertEquals(MenuActivity::class.java.name, opened.component?.className)
        Robolectric.buildActivity(MenuActivity::class.java, opened).setup()

        NetflixSDKWrapper.static_hideNetflixAccessButton()
        waitFor { button.takeIf { !it.isShowing } }
        assertFalse(button.isShowing)

        // The welcome message shows once: it folds away after three seconds, and shown again the button greets no one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        NetflixSDKWrapper.static_showNetflixAccessButton()
        val again: PopupWindow = waitFor { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        assertEquals(View.GONE, again.contentView.findViewById<TextView>(R.id.message_header).visibility)
    }
}
