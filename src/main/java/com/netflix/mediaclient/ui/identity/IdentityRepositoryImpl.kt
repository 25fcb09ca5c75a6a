/*
 * Implements IdentityRepository by waiting for the platform's user agent before each request and
 * building the handle requests on it. The profile list is delivered by callback from a coroutine
 * on the main dispatcher, while the handle calls suspend and return the request's result. When no
 * agent is obtained, each path answers with an error status or an Unknown result. The
 * suggest-handle tooltip flag lives in the companion object, so all instances share it for the
 * process's run.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleResult
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest as SuggestedHandleRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The handle screens' data over the platform's user agent: the account's profiles, the handle
 * suggestion, availability check and update requests.
 */
class IdentityRepositoryImpl : IdentityRepository {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later profile requests
     * can still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private suspend fun userAgent(): UserAgent? = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)

    override fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit) {
        scope.launch {
            val agent = userAgent()
            if (agent == null) {
                onResponse(CommonStatus.ERROR, emptyList(), null)
                return@launch
            }
            // A null profile array becomes an empty list; the current profile may be null.
            onResponse(CommonStatus.OK, agent.getAllProfiles()?.toList().orEmpty(), agent.getCurrentProfile())
        }
    }

    override suspend fun fetchSuggestedHandle(): SuggestedHandleRequest.Result {
        val agent = userAgent() ?: return SuggestedHandleRequest.Result(AutoHandleResult.Unknown)
        return SuggestedHandleRequest(agent, TAG).execute()
    }

    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result {
        val agent = userAgent() ?: return CheckHandleAvailabilityRequest.Result(IdentityStatus.Unknown, null)
        return CheckHandleAvailabilityRequest(agent, handle).execute()
    }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        val agent = userAgent() ?: return SetHandleRequest.Result(IdentityStatus.Unknown, null, null)
        // setHandle goes through the agent itself, unlike the other two calls, which build a
        // request object.
        return agent.setHandle(handle)
    }

    override fun shouldShowSuggestHandleTooltip(): Boolean = !suggestHandleTooltipShown

    override fun suggestHandleTooltipShown() {
        suggestHandleTooltipShown = true
    }

    companion object {
        private const val TAG = "nf_IdentityRepository"

        /** The suggest-handle tooltip is shown once per run. */
        @Volatile
        private var suggestHandleTooltipShown = false
    }
}
