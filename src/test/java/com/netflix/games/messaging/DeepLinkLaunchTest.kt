/*
 * Starts MainActivity with a view intent carrying a link plus source and sharedUuid extras. It
 * then checks that the client log's contexts record both. Every event goes into a synchronized
 * list. After the launch one more event is logged, and its contexts, looked up by type, show the
 * deep-link state the launch left.
 */
package com.netflix.games.messaging

import android.content.Intent
import android.net.Uri
import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.games.AppStartTestRunner
import ie.velnozo.puzzlegods.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A deep link the game is started with, through DeepLinkHandler. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class,
        ie.velnozo.jni.NetflixSDKWrapperNatives::class, com.netflix.mediaclient.drm.WidevineMediaDrm::class],
)
@RunWith(AppStartTestRunner::class)
class DeepLinkLaunchTest {
    @Test
    fun theDeepLinkTheGameIsStartedWithGoesToTheClientLog() {
        val events = java.util.Collections.synchronizedList(ArrayList<JSONObject>())
        // Started before the activity is built, so events logged during the launch reach the list
        // as well.
        Logger.start(object : EventSink {
            override fun onEvent(event: JSONObject) { events += event }
            override fun onPriorityEvent(event: JSONObject, path: String) { events += event }
            override fun flush() {}
        })
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://games.example/puzzle-gods/level/7"))
            .putExtra("source", "samurai").putExtra("sharedUuid", "uuid-42")
        Robolectric.buildActivity(MainActivity::class.java, link).setup()

        // An event logged only so the contexts in effect after the launch can be read from it.
        Logger.logEvent(ExceptionOccurred(false, "after the launch"))
        val contexts = synchronized(events) { events.last() }.getJSONArray("contexts")
        // associateBy keeps the last context of each type. getValue below throws
        // NoSuchElementException if a type is absent.
        val byType = (0 until contexts.length()).map { contexts.getJSONObject(it) }.associateBy { it.getString("type") }
        // The source extra shows up on the recorded input as a query parameter. sharedUuid goes
        // into its own DeepLinkSharedContext.
        assertEquals("https://games.example/puzzle-gods/level/7?source=samurai", byType.getValue("DeepLinkInput").getString("input"))
        assertEquals("uuid-42", byType.getValue("DeepLinkSharedContext").getString("uuid"))
    }
}
