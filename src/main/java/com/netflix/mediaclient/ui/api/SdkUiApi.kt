package com.netflix.mediaclient.ui.api

/**
 * The SDK's own screens and overlays, reached through
 * [PlatformClientContext.getUiApi][com.netflix.nfgsdk.internal.PlatformClientContext.getUiApi].
 */
interface SdkUiApi {
    fun startAchievementNotifications()
}
