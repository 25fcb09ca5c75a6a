package com.netflix.mediaclient.ui.kids

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/** Kids mode: the current profile is a kids profile. */
class KidsConfigImpl(private val context: Context) : KidsConfig {
    override fun isKidsModeEnabled(): Boolean =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
            ?.getAgent(UserAgent::class.java)?.getCurrentProfile()?.isKidsProfile == true

    /** [isKidsModeEnabled] in the property form SdkAuthActivity and DiscoveryViewModel read. */
    val isKidsModeEnabled: Boolean
        @JvmName("kidsModeEnabled") get() = isKidsModeEnabled()
}
