package com.netflix.nfgsdk.internal.offline

import com.netflix.mediaclient.service.Agent

/** The platform agent holding the game's offline token, which a logout clears. */
interface OfflineTokenAgent : Agent {
    fun clearOfflineToken()
}
