package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.identity.IdentitySource

/** The player's identity (handle) for GameFeaturesAgent: the user agent and the identity agent it is read from. */
class PlayerIdentityManager(private val context: Context) {
    @Volatile
    private var source: Pair<UserAgent, IdentitySource>? = null

    suspend fun initialize(userAgent: UserAgent, identitySource: IdentitySource) {
        source = userAgent to identitySource
    }
}
