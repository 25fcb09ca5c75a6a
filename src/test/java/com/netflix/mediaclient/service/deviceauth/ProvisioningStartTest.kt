/*
 * Marks the WidevineCdm as unprovisioned before this class's app start. It then expects the start
 * to end with OK and the CDM to report itself provisioned afterwards. Provisioning is switched
 * back on after the class, so other tests start from a provisioned device.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.FreshAppStartTestRunner
import com.netflix.mediaclient.service.PlatformStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import widevine.WidevineCdm

/** On a device not provisioned yet, the device auth agent provisions it, and the start goes on. */
@RunWith(FreshAppStartTestRunner::class)
class ProvisioningStartTest {
    @Test
    fun aDeviceNotProvisionedIsProvisionedAndStarts() {
        assertEquals(StatusCode.OK, PlatformStart.await().status()?.getStatusCode())
        assertTrue(WidevineCdm.isProvisioned())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceNotProvisioned() {
            WidevineCdm.setProvisioned(false)
        }

        @AfterClass
        @JvmStatic
        fun restoreProvisioning() {
            WidevineCdm.setProvisioned(true)
        }
    }
}
