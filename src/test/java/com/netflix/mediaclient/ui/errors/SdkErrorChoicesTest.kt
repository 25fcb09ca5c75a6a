/*
 * Opens SdkErrorActivity for a status the way the UI API does and checks which buttons it offers
 * and how it ends the caller's wait. open starts, on an unconfined coroutine, a wait on
 * NetflixActivityResultHolder whose start lambda launches the activity, then builds that activity
 * from the intent Robolectric recorded; the wait's outcome lands in result. Each test awaits
 * PlatformStart before calling open.
 */
package com.netflix.mediaclient.ui.errors

import android.view.View
import android.widget.TextView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.mediaclient.service.PlatformStart
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.util.StatusBundles
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The SDK's error screen for a status, opened as the UI API does (a session key from the generator,
 * the status in the intent's bundle, the caller waiting on NetflixActivityResultHolder).
 */
@RunWith(AppStartTestRunner::class)
class SdkErrorChoicesTest {
    /**
     * Set by the coroutine in open once the caller's wait ends; it stays null while the screen is
     * still open.
     */
    private var result: NetflixActivityResult? = null

    private fun open(status: Status): ActivityController<SdkErrorActivity> {
        val app = RuntimeEnvironment.getApplication()
        val bundle = android.os.Bundle().also { StatusBundles.putStatus(status, it) }
        // Dispatchers.Unconfined runs the launch body at once on the test thread up to its first
        // suspension, which lets the start lambda run before buildActivity reads the recorded
        // intent.
        CoroutineScope(Dispatchers.Unconfined).launch {
            result = NetflixActivityResultHolder.waitForNetflixActivityResult(
                NetflixActivitySessionKeyGenerator.generate("launchErrorActivityForStatus")) {
                SdkErrorActivity.startSdkErrorActivity(app, bundle, it)
            }
        }
        // nextStartedActivity pops the intent startSdkErrorActivity recorded; setup takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity(SdkErrorActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /**
     * Returns the TextView itself; callers read its text.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun tooManyDevicesOffersRetryAndSignOut() {
        PlatformStart.await()
        val controller = open(NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED))
        val screen = controller.get().window.decorView

        assertEquals("Too many devices", screen.text(R.id.title_view).text.toString())
        assertEquals("Try Again", screen.text(R.id.primary_button).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.secondary_button).visibility)
        assertEquals("Sign Out", screen.text(R.id.secondary_button).text.toString())

        // back leaves the screen open (the task goes to the background); finishing it ends the caller's wait
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertEquals(null, result)
        // finish followed by destroy is what delivers EndUiFlow to the waiting coroutine.
        controller.get().finish()
        controller.destroy()
        assertEquals(NetflixActivityResult.EndUiFlow, result)
    }

    @Test
    fun tryAgainWithAccessClosesTheScreenShownAfterARotation() {
        PlatformStart.await()
        // A signed-in player gives the check behind Try Again access to find.
        ProgressionTesting.signIn()
        val controller = open(NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED))
        val before = controller.get()
        before.window.decorView.findViewById<View>(R.id.primary_button).performClick()
        // The device rotates while the check runs: the screen is shown again by a new activity.
        controller.recreate()
        val after = controller.get()
        // Either instance finishing ends the wait; the next assertion then requires it to be the
        // new one.
        SignInTesting.await("the check's end") { (before.isFinishing || after.isFinishing).takeIf { it } }
        assertTrue(after.isFinishing)
    }
}
