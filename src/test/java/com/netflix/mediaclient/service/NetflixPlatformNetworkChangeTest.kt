package com.netflix.mediaclient.service

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Network changes reaching the platform the app's start created (its network-change receiver). */
@RunWith(FreshAppStartTestRunner::class)
class NetflixPlatformNetworkChangeTest {
    @Test
    fun networkChangesAreDebouncedIntoOneRecheckOfTheStart() {
        val platform = PlatformStart.await()
        val impl = NetflixPlatformProvider.netflixPlatformProperty!!
        val status = platform.status()
        val app = RuntimeEnvironment.getApplication()
        val mainLooper = shadowOf(Looper.getMainLooper())
        // the platform listens for network changes on the app
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is NetflixPlatformImplNetworkChangeReceiver &&
                it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })

        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        mainLooper.idleFor(Duration.ofMillis(600))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        mainLooper.idleFor(Duration.ofMillis(600))
        // the first change's check was replaced by the second's, due 1 s after it
        assertTrue(impl.mHandler.hasCallbacks(impl.agentTimeoutChecker))
        mainLooper.idleFor(Duration.ofMillis(400))
        assertFalse(impl.mHandler.hasCallbacks(impl.agentTimeoutChecker))
        // an ended start stays as it ended
        assertSame(status, platform.status())
    }
}
