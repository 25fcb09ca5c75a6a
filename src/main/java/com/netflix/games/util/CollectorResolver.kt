/*
 * Classifies the running device into one DeviceType using DeviceUtils checks.
 */
package com.netflix.games.util

import android.content.Context
import com.netflix.mediaclient.util.DeviceType
import com.netflix.mediaclient.util.DeviceUtils

object CollectorResolver {
    @JvmStatic
    fun collectorFor(context: Context): DeviceType {
        val app = context.applicationContext
        // The first matching check wins, so a device passing both the TV and tablet checks maps to
        // ANDROID_TV; if none match, the result is PHONE.
        return when {
            DeviceUtils.isStb(app) -> DeviceType.ANDROID_STB
            DeviceUtils.isTv(app) -> DeviceType.ANDROID_TV
            DeviceUtils.isChromeOs(app) -> DeviceType.CHROME_OS
            DeviceUtils.isSmartDisplay(app) -> DeviceType.SMART_DISPLAY
            DeviceUtils.isTablet(app) -> DeviceType.TABLET
            else -> DeviceType.PHONE
        }
    }
}
