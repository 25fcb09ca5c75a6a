// The rest of SocialRepoImpl (config value, web-view login token, list, invitation, block and pending
// members), not yet in the build: they wait for the rest of SocialRepo and SocialDataSource (see
// SocialRepo.2.kt, SocialDataSource.2.kt).
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.pending.PendingEntry
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.auth.login.AutoLoginTokenRequest
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope as AutoLoginTokenScope
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as VisibilityScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SocialRepoImpl {
    override suspend fun submitMetric(metric: SocialAction): NetflixResult<SocialOperationResult> {
        return socialDataSource.submit(metric)
    }

    override suspend fun createWebViewAutoLoginToken(): AutoLoginTokenRequest.Response {
        val request = AutoLoginTokenRequest(
            userAgent,
            AutoLoginTokenScope.WEBVIEW_MOBILE_GAME,
        )
        val result = request.execute()
        // Only the receipt is logged, not any part of the response, which is returned unchanged.
        Log.d("SocialRepoImpl", "createWebViewAutoLoginToken  Response received")
        return result
    }

    override suspend fun removeFriend(p0: String): NetflixResult<SocialOperationResult> = socialDataSource.removeFriend(p0)
    override suspend fun addFriend(p0: String): NetflixResult<SocialOperationResult> = socialDataSource.addFriend(p0)
    override suspend fun checkFriend(p0: String): NetflixResult<SocialOperationResult> = socialDataSource.checkFriend(p0)
    override suspend fun blockUser(p0: String): NetflixResult<SocialOperationResult> = socialDataSource.blockUser(p0)
    override suspend fun unblockUser(p0: String): NetflixResult<SocialOperationResult> = socialDataSource.unblockUser(p0)
    override suspend fun ignoreUser(p0: String): NetflixResult<SocialOperationResult> = socialDataSource.ignoreUser(p0)
    override suspend fun fetchUser(p0: String): NetflixResult<SocialPlayer?> = socialDataSource.fetchUser(p0)
    override fun collectorName(): String = socialDataSource.collectorName()
    /**
     * The cast requires socialDataSource to implement PendingItemsDataSource, otherwise it throws
     * ClassCastException. When pending is disabled, an empty list is returned without collecting
     * from the source.
     */
    override suspend fun collectPending(): List<PendingEntry> =
        if ((socialDataSource as PendingItemsDataSource).isPendingEnabled()) socialDataSource.collectPending() else emptyList()
    /**
     * Same cast requirement. When pending is disabled, the flow completes without emitting
     * anything.
     */
    override fun pendingFlow(): Flow<List<PendingEntry>> =
        if ((socialDataSource as PendingItemsDataSource).isPendingEnabled()) socialDataSource.pendingFlow() else emptyFlow()
    /**
     * Forwards directly, without the pending-enabled check that the two methods above apply.
     */
    override suspend fun sendPending(p0: List<PendingEntry>) {
        socialDataSource.sendPending(p0)
    }
    override fun friendCountFlow(): Flow<Int> = SizeFlow(socialDataSource.friendsFlow())
    override fun requestCountFlow(): Flow<Int> = SizeFlow(socialDataSource.requestsFlow())

}
