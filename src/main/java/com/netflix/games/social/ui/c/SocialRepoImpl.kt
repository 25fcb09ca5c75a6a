package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as VisibilityScope

/**
 * Implements SocialRepo by delegating to SocialDataSource,
 * caching the config value read from the SDK config.
 */
class SocialRepoImpl(
    private val socialDataSource: SocialDataSource,
    private val sdkConfigAgent: SdkConfigAgent,
    private val userAgent: UserAgent
) : SocialRepo {
    override fun currentProfile(): UserProfile? = userAgent.getCurrentProfile()

    override fun visibilitySetting(): OnlineVisibilitySetting? = OnlineVisibilitySetting.from(socialDataSource.currentOnlineVisibility())

    override suspend fun fetchVisibility(): NetflixResult<OnlineVisibilitySetting?> {
        val result = socialDataSource.fetchOnlineVisibility()
        // Data that OnlineVisibilitySetting.from cannot map is handled the same way as missing
        // data.
        val data = result.data?.let { OnlineVisibilitySetting.from(it) }
        // A mapped setting wins over any error. The error is passed on only when no setting was
        // produced.
        if (data != null) return NetflixResult.withData(data)
        result.error?.let { return NetflixResult.withError(it) }
        // Neither a usable setting nor an error came back, so -1 marks the failure.
        return NetflixResult.withError(-1)
    }

    /**
     * This when is exhaustive over the enum, so a new OnlineVisibilitySetting value will not
     * compile here until it is mapped to a VisibilityScope.
     */
    override suspend fun setVisibility(p0: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> = socialDataSource.updateOnlineVisibility(when (p0) {
        OnlineVisibilitySetting.ONLY_YOU -> VisibilityScope.YOU
        OnlineVisibilitySetting.ONLY_FRIENDS -> VisibilityScope.FRIENDS
    })
    companion object
}
