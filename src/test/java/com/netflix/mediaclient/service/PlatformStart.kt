package com.netflix.mediaclient.service

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The platform the app's start created, once its start has ended (agents run on their own threads). */
object PlatformStart {
    @JvmStatic
    @JvmOverloads
    fun await(timeoutMs: Long = 30_000): NetflixPlatform {
        val platform = checkNotNull(NetflixPlatformProvider.netflixPlatform) { "the app's start created no platform" }
        val end = System.currentTimeMillis() + timeoutMs
        // the agents' callbacks and the listeners run on the main looper
        while (platform.status() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return platform
    }
}
