package com.netflix.nfgsdk.internal.qoe

import android.os.HandlerThread
import android.os.Looper
import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.games.AppStartTestRunner
import com.netflix.games.internal.TimeProvider
import com.netflix.games.internal.TimeSource
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import ie.velnozo.puzzlegods.PuzzleGodsApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The game on a device whose previous run stored a config that samples every QoE feature (read at the platform's start). */
class QoeSampledApplication : PuzzleGodsApplication() {
    override fun onCreate() {
        val percentages = JSONObject()
        listOf("navigationLevel", "cpu", "battery", "memory", "fpsPerf", "networkPerf")
            .forEach { percentages.put("${it}TrackingSamplePercentage", 100) }
        getSharedPreferences("nfxpref", MODE_PRIVATE).edit()
            .putString("ngpSdkConfig", JSONObject().put("appQoeConfig", percentages).toString()).commit()
        super.onCreate()
    }
}

/** An SDK screen opens a navigation level, closing it ends the level and logs the period's performance trace. */
@RunWith(AppStartTestRunner::class)
@Config(application = QoeSampledApplication::class)
class QoeScreenSessionsTest {
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            idleCaptures()
            Thread.sleep(10)
        }
    }

    /** Runs what the performance capture thread has been given so far. */
    private fun idleCaptures() = (Thread.getAllStackTraces().keys.singleOrNull { it.name == "PerformanceCapture" } as HandlerThread?)
        ?.let { shadowOf(it.looper).idle() }

    private val logged = CopyOnWriteArrayList<JSONObject>()
    private var shiftNanos = 0L

    private fun events(type: String) = logged.filter { it.getString("type") == type }

    /** Opens the achievements screen, stays [seconds] on it (the capture clock moves), closes it. */
    private fun visit(seconds: Long) {
        val app = RuntimeEnvironment.getApplication()
        AchievementsActivity.startAchievementsActivity(app, null, true, NetflixActivitySessionKeyGenerator.generate("achievements"))
        val screen = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        idleCaptures()
        shiftNanos += TimeUnit.SECONDS.toNanos(seconds)
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        idleCaptures()
    }

    @Test
    fun aScreenOpensAndClosesItsNavigationLevelAndItsPerformanceIsLogged() {
        Logger.start(object : EventSink {
            override fun onEvent(event: JSONObject) { logged.add(event) }
            override fun onPriorityEvent(event: JSONObject, path: String) = onEvent(event)
            override fun flush() {}
        })
        signIn()
        waitUntil { QoeController.controller != null }
        // The capture clock moves on by the visit's seconds.
        val system = TimeProvider.delegate
        TimeProvider.delegate = object : TimeSource by system {
            override fun nanoTime() = system.nanoTime() + shiftNanos
        }
        try {
            // Two seconds on the screen: the period's trace is logged with the screen's view and its CPU use.
            visit(2)
            waitUntil { events("SystemPerformanceTraceReported").isNotEmpty() }
            val level = events("NavigationLevel").single()
            assertEquals("achievementsList", level.getString("view"))
            assertTrue(events("SessionEnded").any { it.getLong("sessionId") == level.getLong("id") })
            val trace = events("SystemPerformanceTraceReported").last()
                .getJSONObject("data").getJSONArray("traceEvents").getJSONObject(0)
            assertTrue(trace.getLong("dur") >= TimeUnit.SECONDS.toMicros(2))
            assertEquals("achievementsList", trace.getJSONObject("args").getString("view"))
            assertTrue(trace.getJSONObject("args").getJSONObject("statistics").has("cpuPercent"))
        } finally {
            TimeProvider.delegate = system
        }
    }
}
