/*
 * Runs Logger under Robolectric with a sink that collects every sent event, normal or priority,
 * into one list. The tests check that session events leave in order carrying the active contexts,
 * that an exclusive action ends by its type name, and that the current navigation level falls back
 * to the outer one when the inner ends.
 */
package com.netflix.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.context.Device
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.util.NavigationLevelCollector
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggerTest {
    /**
     * Both sink methods append here, so the tests read the send order from this list.
     */
    private val sent = mutableListOf<JSONObject>()

    @Before
    fun startLogger() {
        Logger.start(object : EventSink {
            override fun onEvent(event: JSONObject) {
                sent.add(event)
            }

            override fun onPriorityEvent(event: JSONObject, path: String) {
                sent.add(event)
            }

            override fun flush() {}
        })
    }

    @Test
    fun sessionEventsLeaveInOrderWithTheirContexts() {
        val contextId = Logger.addContext(Device("Pixel 8"))
        val sessionId = Logger.startSession(NavigationLevel(AppView.login, null))!!
        Logger.logEvent(Selected(AppView.signInButton, AppView.login, CommandValue.SelectCommand, null))
        assertTrue(Logger.endSession(sessionId))
        Logger.removeContext(contextId)

        // The test expects three events: starting the session sends NavigationLevel, then
        // Selected, and ending it sends SessionEnded. The context is removed only after the
        // session ends, so all three events carry the Device.
        assertEquals(listOf("NavigationLevel", "Selected", "SessionEnded"), sent.map { it.getString("type") })
        assertEquals(sessionId, sent[0].getLong("id"))
        assertEquals(sessionId, sent[1].getJSONArray("sessionIds").getLong(0))
        assertEquals("signInButton", sent[1].getString("view"))
        assertEquals(sessionId, sent[2].getLong("sessionId"))
        sent.forEach {
            val context = it.getJSONArray("contexts").getJSONObject(0)
            assertEquals("Device", context.getString("type"))
            assertEquals("Pixel 8", context.getString("model"))
        }
        // Event ids must rise with the send order: the session id is below Selected's id, which is
        // below SessionEnded's id.
        assertTrue(sent[0].getLong("id") < sent[1].getLong("id"))
        assertTrue(sent[1].getLong("id") < sent[2].getLong("id"))
    }

    @Test
    fun exclusiveActionEndsByItsTypeName() {
        val navigate = Navigate(AppView.backButton, AppView.login, null, null)
        Logger.startSession(navigate)
        assertSame(navigate, Logger.getExclusiveSession("Navigate"))

        // The open Navigate session is found by its type name alone. Once it has failed, the
        // session is gone, so a second end returns false. The last event is then ActionFailed,
        // carrying the error and the session id.
        assertTrue(ExtLogger.failedExclusiveAction("Navigate", "timeout"))

        assertNull(Logger.getExclusiveSession("Navigate"))
        assertFalse(ExtLogger.endExclusiveAction("Navigate"))
        val ended = sent.last()
        assertEquals("ActionFailed", ended.getString("type"))
        assertEquals("timeout", ended.getString("error"))
        assertEquals(navigate.id, ended.getLong("sessionId"))
    }

    @Test
    fun currentNavigationLevelFallsBackWhenTheLatestEnds() {
        NavigationLevelCollector.initListener()
        val outer = NavigationLevel(AppView.nmLanding, null)
        val outerId = Logger.startSession(outer)
        val innerId = Logger.startSession(NavigationLevel(AppView.login, null))
        // Ending the inner level must leave the outer one as the collector's current level.
        Logger.endSession(innerId)

        assertSame(outer, NavigationLevelCollector.getCurrentNavigationLevel())
        Logger.endSession(outerId)
    }
}
