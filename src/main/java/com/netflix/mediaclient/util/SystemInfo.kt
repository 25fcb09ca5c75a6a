package com.netflix.mediaclient.util

import android.os.Build
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** The device facts the request headers carry (HeaderBuilder). */
object SystemInfo {
    /** The Android API level, for example "35". */
    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.SDK_INT.toString()

    /** The memory the app may use, in MB. */
    @JvmStatic
    fun getMemoryLevel(): String = (Runtime.getRuntime().maxMemory() / (1024 * 1024)).toString()
}

internal fun NetflixPlatformProvider.getNetflixPlatform(): NetflixPlatform? = netflixPlatform

/** No client type is set on the platform, so the headers name the SDK's default. */
@Suppress("UnusedReceiverParameter", "FunctionOnlyReturningConstant")
internal fun NetflixPlatform.getClientType(): String? = null
