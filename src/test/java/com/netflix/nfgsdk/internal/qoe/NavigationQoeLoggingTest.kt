/*
 * Checks, under Robolectric, that navigation levels and render actions become client-log events,
 * in the order they reach an event sink installed before each test. A navigation level's start
 * returns the id that its stop and the later events refer to. A render tracker logs its own start,
 * end, cancel or failure. Each test compares the captured event types, then the ids that tie an
 * end back to its start.
 */
package com.netflix.nfgsdk.internal.qoe

import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationLogger
import com.netflix.nfgsdk.internal.qoe.logging.tracking.OriginationInfo
import com.netflix.nfgsdk.internal.qoe.logging.tracking.RenderNavigationLevelTracker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationQoeLoggingTest {
    /**
     * Normal and priority events land here in arrival order. Each test gets a new instance, so the
     * list starts empty, which the tests expecting no events rely on.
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
    fun navigationLevelAndItsRenderAreReportedThroughTheLogger() {
        val navigation = NavigationLogger()
        val render = RenderNavigationLevelTracker()

        // The returned id is the one sent[0] carries and the level's closing SessionEnded points
        // back to.
        val levelId = navigation.startNavigationLevel(AppView.nmLanding, OriginationInfo("welcome"))
        render.startSession()
        render.endSession(RenderCompletionReason.Success)
        navigation.stopNavigationLevel(levelId)

        // Traced order: the level opens, the render opens, the render's SessionEnded comes first,
        // and the level's SessionEnded comes last.
        assertEquals(
            listOf("NavigationLevel", "RenderNavigationLevel", "SessionEnded", "SessionEnded"),
            sent.map { it.getString("type") }
        )
        assertEquals(levelId, sent[0].getLong("id"))
        assertEquals("nmLanding", sent[0].getString("view"))
        assertEquals("welcome", sent[0].getJSONObject("trackingInfo").getString("origination"))
        // The render action runs inside the navigation level and ends before it.
        val openAtRender = sent[1].getJSONArray("sessionIds")
        // sessionIds lists the ids open when the render started, so the level's id must be among
        // them.
        assertTrue((0 until openAtRender.length()).any { openAtRender.getLong(it) == levelId })
        assertEquals("RenderNavigationLevel", sent[2].getString("sessionType"))
        assertEquals(levelId, sent[3].getLong("sessionId"))
    }

    @Test
    fun aNewRenderCancelsTheOneInProgress() {
        val render = RenderNavigationLevelTracker()

        render.startSession()
        // A second start while one is open cancels the first. That gives SessionCanceled and then
        // a new RenderNavigationLevel, and ending with Failed gives ActionFailed rather than
        // SessionEnded.
        render.startSession()
        render.endSession(RenderCompletionReason.Failed)

        assertEquals(
            listOf("RenderNavigationLevel", "SessionCanceled", "RenderNavigationLevel", "ActionFailed"),
            sent.map { it.getString("type") }
        )
        assertEquals(sent[0].getLong("id"), sent[1].getLong("sessionId"))
        assertEquals(sent[2].getLong("id"), sent[3].getLong("sessionId"))
    }

    @Test
    fun endingWithoutARenderInProgressLogsNothing() {
        // With no session started, ending one has nothing to close.
        RenderNavigationLevelTracker().endSession(RenderCompletionReason.Success)

        assertTrue(sent.isEmpty())
    }

    @Test
    fun aMissingViewStartsNoNavigationLevel() {
        // A null view yields -1 instead of an id.
        assertEquals(-1L, NavigationLogger().startNavigationLevel(null, null))
        assertTrue(sent.isEmpty())
    }
}
