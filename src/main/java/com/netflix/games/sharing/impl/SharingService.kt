package com.netflix.games.sharing.impl

import com.netflix.games.sharing.ShareModalConfig

/**
 * Shows the share modal for the game's config (the sharing service behind [SharingClientImpl]).
 */
interface SharingService {
    suspend fun showShareModal(config: ShareModalConfig)
}

typealias ShareModalHost = SharingService

typealias SharingApiImpl = SharingClientImpl
