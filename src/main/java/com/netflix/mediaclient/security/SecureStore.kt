package com.netflix.mediaclient.security

import android.content.Context
import com.netflix.mediaclient.securestore.KeyHolder
import com.netflix.mediaclient.securestore.PropertyStore
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent

/**
 * The process's secure property store, where the databases' keys are kept: [KeyHolder]'s store over
 * the device's ESN. [init] sets the application at the SDK's start; the store opens on first use,
 * once the device agent has made the ESN.
 */
object SecureStore {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    @Synchronized
    fun getInstance(): PropertyStore = KeyHolder.INSTANCE.get() ?: run {
        val deviceAuth = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(DeviceAuthAgent::class.java)
        KeyHolder.INSTANCE.init(checkNotNull(context) { "SecureStore is not initialized" }, checkNotNull(deviceAuth) { "DeviceAuthAgent not found" }.getEsnProvider())
        KeyHolder.INSTANCE.get()
    }
}
