package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as SettingValue

interface SocialDataSource {
    /**
     * settingId and the current online visibility stay null until the setting has been fetched.
     */
    val settingId: String?
    fun currentOnlineVisibility(): SettingValue?
    suspend fun updateOnlineVisibility(value: SettingValue): NetflixResult<SocialOperationResult>
    suspend fun fetchOnlineVisibility(): NetflixResult<SettingValue>

    /**
     * The empty companion object lets extension functions be declared on
     * SocialDataSource.Companion.
     */
    companion object
}
