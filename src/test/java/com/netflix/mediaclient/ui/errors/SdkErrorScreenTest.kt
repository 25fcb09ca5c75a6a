/*
 * Runs under FreshAppStartTestRunner with Widevine marked uninstalled for the whole class, so the
 * platform start ends in an error status. The test asks for player access, builds the error screen
 * that request starts, checks its title, error code and single button, then presses it. The press
 * finishes the activity and kills the process, and destroying the activity delivers an error to
 * the access callback.
 */
package com.netflix.mediaclient.ui.errors

import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.service.FreshAppStartTestRunner
import com.netflix.mediaclient.service.PlatformStart
import com.netflix.nfgsdk.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import widevine.WidevineCdm

/** A failed start (no Widevine on the device): the game's access request opens the SDK's error screen. */
@RunWith(FreshAppStartTestRunner::class)
class SdkErrorScreenTest {
    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun aFailedStartShowsTheErrorScreenWhenTheGameAsksForAccessAndItsButtonEndsTheGame() {
        // The awaited start must carry a status, and it must be an error; its code is expected in
        // the screen's message below.
        val status = checkNotNull(PlatformStart.await().status())
        assertTrue(status.isError())
        // the game asks for the player's access, as it does once started
        val app = RuntimeEnvironment.getApplication()
        var answer: NetflixResult<PlayerAccessInfo>? = null
        // answer stays null until the access callback runs.
        NetflixGames.getInstance().accessApi.requestPlayerAccess { answer = it }
        val started = SignInTesting.await("the error screen's start") { shadowOf(app).nextStartedActivity }

        val controller = Robolectric.buildActivity(SdkErrorActivity::class.java, started).setup()
        val screen = controller.get().window.decorView
        assertEquals("Something went wrong", screen.text(R.id.title_view).text.toString())
        // contains, not equality: the message holds more text than the error code line.
        assertTrue(screen.text(R.id.message_view).text.contains("Error code: ${status.getStatusCode()}"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.secondary_button).visibility)

        screen.text(R.id.primary_button).performClick()
        // 300 ms of main-looper time lets work posted or delayed by the click run before finishing
        // and the kill are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertTrue(controller.get().isFinishing)
        // Under Robolectric the kill of this process id is recorded by ShadowProcess rather than
        // ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // The screen closed, the game's request ends with the error.
        controller.destroy()
        assertTrue(SignInTesting.await("the answer") { answer }.error != null)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceWithoutWidevine() {
            // Runs once before any test in the class, so the start each test awaits sees no
            // Widevine.
            WidevineCdm.setInstalled(false)
        }

        @AfterClass
        @JvmStatic
        fun restoreWidevine() {
            // Runs once after all tests, putting Widevine back for later classes in the same run.
            WidevineCdm.setInstalled(true)
        }
    }
}
