/*
 * Fetches account data on the IO dispatcher. An OK fetch replaces the user state's profiles and
 * user. A failed fetch leaves them as they were. The fetch result is returned to the caller either
 * way.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.request.AccountRefresher as FetchAccountDataRequest
import com.netflix.mediaclient.servicemgr.interface_.user.User
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Refreshes the profile list held by the [UserAgentImpl].
 */
class RefreshProfilesFlow(private val userAgent: UserAgentImpl) {
    suspend fun refresh(refreshOnly: Boolean): UserAgent.AccountDataResult = withContext(Dispatchers.IO) {
        userAgent.getContext().getApplicationContext()
        val sessionId = userAgent.userState().sessionId()
        Log.d(
            TAG,
            "$sessionId refreshProfileList:: initialize user agent on response",
        )
        val accountDataResult =
            FetchAccountDataRequest(userAgent.getGraphQLRepository()).execute()
        if (accountDataResult.statusCode() == StatusCode.OK) {
            Log.d(
                TAG,
                "Account data fetched for profile list refresh: ${accountDataResult.accountData()}",
            )
            // The non-null assertion means an OK status with no account data throws instead of
            // returning. Profiles are replaced before the user.
            userAgent.userState().updateProfiles(accountDataResult.accountData()!!.profiles())
            userAgent.userState().updateUser(accountDataResult.accountData()!!.user() as User)
            Log.i(
                TAG,
                "%s Profile list refreshed...",
                sessionId,
            )
        } else {
            Log.d(
                TAG,
                "%s Profile list refreshed failed...",
                sessionId,
            )
            // With refreshOnly true the user state is not told of the failure, and the caller only
            // sees the failed result.
            if (!refreshOnly)
                userAgent.userState().onProfileRefreshFailed()
        }
        // Returned unchanged for both outcomes, so callers check the status themselves.
        accountDataResult
    }

    companion object {
        private const val TAG = "nf_userAgent_FlowRefreshProfiles"
    }
}
