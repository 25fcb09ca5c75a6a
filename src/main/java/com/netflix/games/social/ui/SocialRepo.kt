package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

interface SocialRepo {
    fun currentProfile(): UserProfile?
    fun visibilitySetting(): OnlineVisibilitySetting?

    suspend fun fetchVisibility(): NetflixResult<OnlineVisibilitySetting?>
    suspend fun setVisibility(p0: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>

    suspend fun getOnlineVisibility() = fetchVisibility()
    suspend fun setOnlineVisibility(setting: OnlineVisibilitySetting) = setVisibility(setting)
}
