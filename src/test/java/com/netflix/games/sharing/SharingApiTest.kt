/*
 * Calls showShareModal on the sharing API twice, signed out and then signed in, and watches two
 * outcomes. One is the ShowShareModalEnd events caught by a Logger sink, and the other is the
 * activities the application starts. The work can finish off the test thread, so waitFor polls for
 * up to 20 seconds, idling the main looper between tries. The event list is guarded by
 * synchronized in both the sink that writes it and the test that reads it.
 */
package com.netflix.games.sharing

import android.os.Looper
import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.ui.sharing.ShareActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The game's SharingApi call: signed out it logs the failure; signed in it opens the share modal. */
@RunWith(AppStartTestRunner::class)
class SharingApiTest {
    private val ended = mutableListOf<String>()

    /**
     * Returns the first non-null value, or null once the deadline passes; callers turn null into a
     * failure with checkNotNull.
     */
    private fun <T : Any> waitFor(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            // Idling runs work posted to the main looper between polls; the 10 ms sleep gives
            // other threads time to run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun showShareModalNeedsAProfileThenOpensTheShareActivity() {
        Logger.start(object : EventSink {
            override fun onEvent(event: JSONObject) {
                if (event.toString().contains("ShowShareModalEnd")) synchronized(ended) { ended.add(event.toString()) }
            }

            override fun onPriorityEvent(event: JSONObject, path: String) = onEvent(event)

            override fun flush() {}
        })
        val app = RuntimeEnvironment.getApplication()
        val config = ShareModalConfig("Beat my score", "https://games.example/g/42")
        // Waits until the platform provider holds a platform that reports a status before the
        // first call.
        waitFor { com.netflix.mediaclient.service.NetflixPlatformProvider.netflixPlatform?.status() }

        // Signed out: no profile, so no modal; the failure is logged as the modal's result.
        NetflixGames.getInstance().sharingApi.showShareModal(config)
        val failure = checkNotNull(waitFor { synchronized(ended) { ended.firstOrNull() } }) { "no ShowShareModalEnd" }
        // peek leaves the queue as it is; null means the signed-out call started no activity.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        // The failure event must carry the error string for code -3, looked up through ErrorCodes.
        assertTrue(failure, failure.contains(com.netflix.games.errors.ErrorCodes.getErrorString(-3)))

        ProgressionTesting.signIn()
        NetflixGames.getInstance().sharingApi.showShareModal(config)
        // nextStartedActivity takes the started intent off the queue; it must target
        // ShareActivity.
        val started = checkNotNull(waitFor { shadowOf(app).nextStartedActivity }) { "no activity started" }
        assertEquals(ShareActivity::class.java.name, started.component!!.className)
    }
}
