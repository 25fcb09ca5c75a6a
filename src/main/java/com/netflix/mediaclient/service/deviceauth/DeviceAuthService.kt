package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider

/**
 * What the device auth agent offers the MSL side: the device's ESN, whether the ESN changed since
 * the last run, and the device ID / SSO token that MSL responses carry.
 */
interface DeviceAuthService {
    fun getEsnProvider(): EsnProvider

    fun isEsnMigrationNeeded(): Boolean

    fun onDeviceIdReceived(newDeviceId: String)

    fun onSsoTokenReceived(token: String)

    fun getDeviceId(): String?

    fun getVerifyMode(): VerifyMode
}
