/*
 * Turns off the WidevineCdm install flag for this test class, lets the app start in its own
 * sandbox, and checks two results: the start ends with MSL_LEGACY_CRYPTO, and the device auth
 * agent is not ready. The flag is set in @BeforeClass and turned back on in @AfterClass, so it is
 * on again for whatever runs after this class.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.FreshAppStartTestRunner
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import widevine.WidevineCdm

/** On a device without Widevine the device auth agent fails, and the start ends with its status. */
@RunWith(FreshAppStartTestRunner::class)
class NoWidevineStartTest {
    @Test
    fun withoutWidevineTheStartEndsWithTheDeviceAuthFailure() {
        val platform = PlatformStart.await()
        assertEquals(StatusCode.MSL_LEGACY_CRYPTO, platform.status()?.getStatusCode())
        // Looked up by class in the agent repository; checkNotNull fails the test if no
        // DeviceAuthAgent was registered.
        val deviceAuth = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(DeviceAuthAgent::class.java)
        assertFalse(checkNotNull(deviceAuth).isReady())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceWithoutWidevine() {
            WidevineCdm.setInstalled(false)
        }

        @AfterClass
        @JvmStatic
        fun restoreWidevine() {
            WidevineCdm.setInstalled(true)
        }
    }
}
