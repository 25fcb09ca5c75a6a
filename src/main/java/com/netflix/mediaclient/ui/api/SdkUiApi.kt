package com.netflix.mediaclient.ui.api

import com.netflix.games.sharing.ShareModalConfig

/**
 * The SDK's own screens and overlays, reached through
 * [PlatformClientContext.getUiApi][com.netflix.nfgsdk.internal.PlatformClientContext.getUiApi].
 */
interface SdkUiApi {
    fun startAchievementNotifications()

    /** Opens the share modal for [config]; [startTime] and [transactionId] are the request's. */
    fun showShareModal(config: ShareModalConfig, startTime: Long, transactionId: String)

    fun showSocialPlayerPanel(playerId: String)

    fun showBlockPlayerPanel(playerId: String)

    fun showReportPlayerPanel(playerId: String)
}
