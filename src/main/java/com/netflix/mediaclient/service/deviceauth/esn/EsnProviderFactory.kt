package com.netflix.mediaclient.service.deviceauth.esn

import android.content.Context
import com.netflix.games.device.DeviceInfoProvider
import com.netflix.mediaclient.securestore.MslConstants
import com.netflix.mediaclient.service.deviceauth.drm.WidevineIdLoader
import java.security.MessageDigest

/**
 * Builds the device's ESN from the Widevine device ID the loader read: the ESN prefix, "PRV-",
 * the device type, and the SHA-256 of the device ID in upper-case hex.
 */
class EsnProviderFactory(
    private val context: Context,
    private val deviceInfo: DeviceInfoProvider,
    private val idLoader: WidevineIdLoader,
) {
    fun create(): EsnProvider {
        val deviceId = checkNotNull(idLoader.deviceId) { "Widevine device ID not loaded" }
        val digest = MessageDigest.getInstance("SHA-256").digest(deviceId)
        val esn = MslConstants.getPrefix() + "PRV-" + deviceInfo.deviceType + MslConstants.getDashSeparator() +
            digest.joinToString("") { "%02X".format(it) }
        return EsnProvider { esn }
    }
}
