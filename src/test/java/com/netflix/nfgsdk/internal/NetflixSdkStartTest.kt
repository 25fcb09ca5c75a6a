package com.netflix.nfgsdk.internal

import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.performance.crashreporting.CrashReporterHolder
import com.netflix.games.performance.crashreporting.DefaultCrashReporter
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Job 3: once the platform is up, NetflixSdkImpl.start initializes crash reporting, registers the error logger and starts QoE. */
@RunWith(AppStartTestRunner::class)
class NetflixSdkStartTest {
    @Test
    fun theStartInitializesCrashReportingTheErrorLoggerAndQoe() {
        val logged = CopyOnWriteArrayList<JSONObject>()
        Logger.start(object : EventSink {
            override fun onEvent(event: JSONObject) { logged.add(event) }
            override fun onPriorityEvent(event: JSONObject, path: String) = onEvent(event)
            override fun flush() {}
        })
        NetflixGames.getInstance()
        val platform = await("the platform's start") { NetflixPlatformProvider.netflixPlatform?.takeIf { it.isInitialized() } }

        // Crash reporting, with the profile signed in at the start (none here).
        await("QoE's start") { QoeController.controller }
        val config = CrashReporterHolder.getInstance().getConfig(RuntimeEnvironment.getApplication())
        assertEquals(platform.currentUserProfileId.orEmpty(), config.token)

        // The error logger: an uncaught exception goes to the client log, then on to the crash reporter.
        val crash = IllegalStateException("native bridge lost")
        Thread { throw crash }.apply { start() }.join()
        val event = logged.single { it.getString("type") == "ExceptionOccurred" }
        assertEquals(true, event.getBoolean("isFatal"))
        assertSame(crash, (CrashReporterHolder.getInstance() as DefaultCrashReporter).reports.last().throwable)
    }
}
