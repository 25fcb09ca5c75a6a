/*
 * Signs a user in with an SSO token kept in NGP shared storage. login() suspends until
 * DeviceIdStore.readSso hands back the stored blob, and returns NO_SSO_TOKEN when the blob or its
 * token is missing. Otherwise it passes the token to loginWithSsoToken. That method collects a
 * ConsumeSsoRequest built from the token, the app language and the MSL agent's GraphQL repository,
 * then caches the returned account data through saveAccountData. The userAgent, agent, logger,
 * tokenManager, context and flowTag it uses are inherited flow state, and every outcome is
 * reported as a Status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.DeviceIdStore
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.requests.ConsumeSsoRequest as SsoLoginCollector
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NgpSsoLoginFlow(
    userAgent: UserAgentImpl,
    agent: MSLAgent,
    private val ngpStore: NgpStoreApi,
    logger: ClLogger
) :
    SignInFlow(userAgent, agent, logger) {
    suspend fun login(): Status {
        Log.debug(
            TAG, "$flowTag execute:: starting NgpSsoLoginWorkflow"
        )
        // Waits for the SSO blob to be read from the shared NGP storage
        val blob = suspendCoroutine<NgpStoreApi.NgpSsoStoreBlob?> { continuation ->
            DeviceIdStore.readSso(flowTag, ngpStore, object : DeviceIdStore.SsoCallback {
                override fun onSso(ssoBlob: NgpStoreApi.NgpSsoStoreBlob?) {
                    continuation.resume(ssoBlob)
                }
            })
        }
        // A null blob and a blob without a token are treated alike: both return NO_SSO_TOKEN
        // before any request is made.
        val ssoToken = blob?.ssoToken
        if (ssoToken == null) {
            Log.warn(
                TAG,
                "%s onSsoTokenReadFromSharedStorage:: no sso token in shared storage, user will need to sign in manually!",
                flowTag
            )
            return CommonStatus.NO_SSO_TOKEN
        }

        Log.debug(
            TAG,
            "$flowTag onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it"
        )
        userAgent.session().profileManager().setProfileId("TEMP_PROFILE_ID")
        return loginWithSsoToken(ssoToken)
    }

    private suspend fun loginWithSsoToken(ssoToken: String): Status {
        val language =
            userAgent.getCurrentAppLanguage()
        val signInResultCollector = SsoLoginCollector(
            ssoToken, language, agent.getGraphQLRepository(), logger
        )
        userAgent.session().profileManager().setProfileId("TEMP_PROFILE_ID")
        val signInResult = signInResultCollector.collect()
        // Success needs both an OK status and account data, so an OK status with null account data
        // still counts as a failure.
        if (signInResult.status() != CommonStatus.OK || signInResult.accountData() == null) {
            Log.error(TAG, "$flowTag can not sign in using SSO token! ${signInResult.status()}")
            // The token manager is reset, tagged with the failure reason, before the error status
            // is returned.
            tokenManager.reset("onNgpSSOLoginFailed")
            // For example, a non-OK status from the request is returned unchanged, while OK with
            // null account data becomes SSO_ERROR.
            return if (signInResult.status() != CommonStatus.OK) signInResult.status() else CommonStatus.SSO_ERROR
        }

        Log.debug(TAG, "onSsoLogin got account data")
        val userAccountInfoCLLogObj = signInResult.accountData()
        // The Status from saveAccountData decides the outcome, and only OK records the user as
        // signed in.
        val cacheSuccess = saveAccountData(userAccountInfoCLLogObj)
        if (cacheSuccess == CommonStatus.OK) {
            Log.debug(
                TAG, "$flowTag onSsoLogin:: sign in success! Start profile gate!"
            )
            Log.info(
                TAG, "$flowTag notifyAndLogCLSsoSuccess"
            )
            logger.logEvent(SignInSucceeded(AuthType.sso))
            PreferenceUtils.putBoolean(context, "nf_user_status_loggedin", true)
            return CommonStatus.OK
        } else {
            Log.warn(
                TAG,
                "${flowTag}onSsoLogin:: sign in failed. User will need to sign in manually!"
            )
            Log.info(
                TAG, "$flowTag notifyAndLogCLSsoFailed $cacheSuccess"
            )
            logger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        cacheSuccess.statusCode().name,
                        "${cacheSuccess.statusCode().value()}",
                        false,
                        null,
                        null
                    ),
                    AuthType.sso
                )
            )
            return cacheSuccess
        }
    }

    companion object {
        private const val TAG = "nf_userAgent_FlowNgpSso"
    }
}
