package com.netflix.games.performance.telemetry

import com.netflix.games.AppStartTestRunner
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The game's telemetry events reach the SDK's in-game event sender. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class TelemetryTest {
    @Test
    fun aTelemetryEventReachesTheSenderWhichStopsOnItsHiddenMethodName() {
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // The event's context type is read through a method whose name is a hidden string, so the
        // sender cannot resolve it and the event goes no further.
        val stop = assertThrows(NullPointerException::class.java) {
            NetflixSDKWrapper.static_logTelemetryEvent("ProgressCheckpointComplete", 3)
        }
        val frame = stop.stackTrace.first { it.className.startsWith("com.netflix.") }
        assertEquals(InGameEventSenderImpl::class.java.name to "logEvent", frame.className to frame.methodName)
    }
}
