/*
 * Opens ShareActivity through ShareActivity.launch, builds the started activity with Robolectric,
 * and checks the chooser it starts for a result and the send intent inside it. openModal also
 * starts the event Logger with a sink that keeps only events mentioning ShowShareModalEnd. Each
 * test can then check the single end event that follows the chooser's result. The picked app
 * reaches the activity as a broadcast to a receiver it registers, sent before RESULT_OK is
 * delivered. A cancel delivers RESULT_CANCELED with no broadcast.
 */
package com.netflix.games.sharing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.core.content.IntentCompat
import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.ui.sharing.ShareActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The share modal as the SDK's UI opens it (SdkUiImpl.showShareModal): the share sheet, then its logged result. */
@RunWith(AppStartTestRunner::class)
class ShareModalTest {
    private val ended = mutableListOf<JSONObject>()

    private fun openModal(): Pair<ShareActivity, Intent> {
        Logger.start(object : EventSink {
            override fun onEvent(event: JSONObject) {
                // Only end events are kept; onPriorityEvent forwards here, so priority events are
                // filtered the same way.
                if (event.toString().contains("ShowShareModalEnd")) ended.add(event)
            }

            override fun onPriorityEvent(event: JSONObject, path: String) = onEvent(event)

            override fun flush() {}
        })
        val app = RuntimeEnvironment.getApplication()
        // The text's outer spaces are trimmed: the send text below is the trimmed text, a newline,
        // then the link; request-1 must reappear in the logged event.
        ShareActivity.launch(app, ShareModalConfig(" Beat my score ", "https://games.example/g/42"), 0L, "request-1")
        // nextStartedActivity is the intent launch() started; building the activity from it runs
        // its setup as a real start would.
        val activity = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The chooser has to be started for a result during setup(), or this lookup finds nothing.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent travels inside the chooser as EXTRA_INTENT; IntentCompat reads it across
        // API levels.
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Beat my score\nhttps://games.example/g/42", send.getStringExtra(Intent.EXTRA_TEXT))
        return activity to chooser
    }

    @Test
    fun theShareSheetCarriesTheTextAndLinkAndTheAppPickedIsLogged() {
        val (activity, chooser) = openModal()
        // What the share sheet does when the player picks an app: it fires the modal's chosen-app intent.
        val app = RuntimeEnvironment.getApplication()
        // The receiver is found by a class name starting with ShareActivity's name, which also
        // matches its nested classes; its first filter action is the one the broadcast must carry.
        val chosenAction = shadowOf(app).registeredReceivers
            .single { it.broadcastReceiver.javaClass.name.startsWith(ShareActivity::class.java.name) }
            .intentFilter.getAction(0)
        // setPackage keeps the broadcast within this app; EXTRA_CHOSEN_COMPONENT names the app the
        // player picked.
        app.sendBroadcast(
            Intent(chosenAction).setPackage(app.packageName)
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.chat.example", "Share"))
        )
        // Idling the main looper lets the receiver handle the broadcast before the chooser's
        // result arrives.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)

        // single() fails if no end event or more than one was logged; the event must name the
        // picked package and the request id.
        val event = ended.single().toString()
        assertEquals(true, event.contains("com.chat.example"))
        assertEquals(true, event.contains("request-1"))
    }

    @Test
    fun closingTheShareSheetIsLoggedAsCancelled() {
        val (activity, chooser) = openModal()
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)

        assertEquals(true, ended.single().toString().contains("SHARE_MODAL_PRESENTATION_CANCELLED"))
    }
}
