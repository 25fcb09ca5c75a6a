package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.FreshAppStartTestRunner
import com.netflix.mediaclient.service.PlatformStart
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import widevine.WidevineCdm

/** At the app's start the device auth agent builds the device's ESN from its Widevine device ID. */
@RunWith(FreshAppStartTestRunner::class)
class DeviceAuthStartTest {
    @Test
    fun theEsnNamesTheDeviceTypeAndHashesTheWidevineDeviceId() {
        PlatformStart.await()
        val deviceAuth = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(DeviceAuthAgent::class.java))
        val hash = MessageDigest.getInstance("SHA-256").digest(WidevineCdm.getPropertyByteArray("deviceUniqueId"))
            .joinToString("") { "%02X".format(it) }
        // Robolectric's device: manufacturer and model "robolectric"
        assertEquals("NFANDROID1-PRV-ROBOL-ROBOL-$hash", deviceAuth.getEsnProvider().getEsn())
    }
}
