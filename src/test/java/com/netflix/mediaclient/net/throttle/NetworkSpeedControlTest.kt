/*
 * Checks that the debug network speed stored through NetworkSpeedControl reaches
 * ControlledInputStream, by timing how long a zero-filled in-memory stream takes to read. After
 * each test the global limit is set back to 0, so a throttle set here does not slow later tests in
 * the same process.
 */
package com.netflix.mediaclient.net.throttle

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.netflix.android.volley.toolbox.ControlledInputStream
import java.io.ByteArrayInputStream
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkSpeedControlTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun noLimit() = ControlledInputStream.setNetworkSpeedInBitsPerSecond(0)

    /**
     * Wall-clock milliseconds taken to drain the given number of bytes through a
     * ControlledInputStream: the nanoTime difference divided by 1,000,000.
     */
    private fun millisToRead(bytes: Int): Long {
        val start = System.nanoTime()
        ControlledInputStream(ByteArrayInputStream(ByteArray(bytes))).use { it.readBytes() }
        return (System.nanoTime() - start) / 1_000_000
    }

    @Test
    fun storedDebugSpeedThrottlesReads() {
        // 40 kbit/s is 5,000 bytes a second, so 1,000 bytes take at least 200 ms.
        NetworkSpeedControl.setDebugSpeed(context, 40)
        NetworkSpeedControl.applyDebugSpeedLimit(context)
        // The bound of 190 rather than 200 leaves 10 ms of slack below the computed minimum.
        assertTrue(millisToRead(1_000) >= 190)
    }

    @Test
    fun noLimitReadsAtFullSpeed() {
        NetworkSpeedControl.setDebugSpeed(context, 40)
        NetworkSpeedControl.applyDebugSpeedLimit(context)
        // Setting 40 and then NoLimit checks that the second value clears the first. At 40 kbit/s,
        // 1,000,000 bytes would take 200 s, so finishing under 150 ms shows no throttle remains.
        NetworkSpeedControl.setDebugSpeed(context, NetworkSpeedLimit.NoLimit.value)
        NetworkSpeedControl.applyDebugSpeedLimit(context)
        assertTrue(millisToRead(1_000_000) < 150)
    }
}
