/*
 * Fills a caller-supplied header map with headers that describe the client: client type, app and
 * build versions, an optional sub-game id and language, the OS version, the form factor and device
 * details. addHeaders writes its own set and then calls addDeviceHeaders, which can also be called
 * alone. Both change the passed map in place and replace any value already stored under the same
 * key. addHeaders returns that same map.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformClientContextProvider

object HeaderBuilder {
    @JvmStatic
    fun addHeaders(
        context: android.content.Context,
        headers: MutableMap<String, String?>,
        esnPrefix: String?,
        acceptLanguage: String?
    ): MutableMap<String, String?> {
        val formFactor = if (DeviceUtils.isTablet(context)) "tablet" else "phone"
        // Falls back to the literal client type when there is no platform or it reports no client
        // type.
        val clientType = NetflixPlatformProvider.getNetflixPlatform()?.getClientType() ?: "gamingSdk"

        // May be absent; when present it is cut to a whole number, so 12.7 is sent as "12".
        val subGameId: Number? = PlatformClientContextProvider.getPlatformClientContext()?.getSubGameId()

        // Stored even when null, because the map's values are nullable.
        headers.put("X-Netflix.esnPrefix", esnPrefix)
        headers.put("X-Netflix.clientType", clientType)
        if (subGameId != null) {
            headers.put("X-Netflix.subGameId", subGameId.toInt().toString())
        }
        
        headers.put("X-Netflix.gameAppVer", AppInfoUtils.getAppVersion(context))
        headers.put("X-Netflix.gameBuildVer", AppInfoUtils.getBuildVersion(context))
        
        // Only add language if provided
        if (acceptLanguage != null) {
            headers.put("accept-language", acceptLanguage)
        }

        headers.put("x-netflix.context.ui-flavor", "android_ngp")
        headers.put("x-netflix.context.os-version", SystemInfo.getOsVersion())
        headers.put("x-netflix.context.app-version", "1.10.1")
        headers.put("x-netflix.context.form-factor", formFactor)
        
        // Adds the device headers to the same map last, after all the request-context headers.
        addDeviceHeaders(context, headers)
        return headers
    }

    @JvmStatic
    fun addDeviceHeaders(
        context: android.content.Context,
        headers: MutableMap<String, String?>
    ) {
        // Computed again here so this method still works when it is called on its own.
        val formFactor = if (DeviceUtils.isTablet(context)) "tablet" else "phone"
        
        headers.put("X-Netflix.appVer", "1.10.1")
        headers.put("X-Netflix.androidApi", SystemInfo.getOsVersion())
        headers.put("X-Netflix.deviceFormFactor", formFactor)
        headers.put("X-Netflix.ngpSdkVer", "1.10.1")
        headers.put("X-Netflix.deviceMemoryLevel", SystemInfo.getMemoryLevel())
    }
}
