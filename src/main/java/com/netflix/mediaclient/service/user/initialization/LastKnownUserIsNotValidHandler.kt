/*
 * Handles start-up when MSL does not know the last user. It takes the renew-authentication data
 * from the MSL agent. If that data's userId matches this handler's userId, it refreshes the
 * account credentials in a coroutine and restores the session on the main dispatcher. Otherwise it
 * clears the user state. Every path reports CommonStatus.OK, either directly or through
 * refreshProfileList, so the status alone does not show whether recovery happened.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRepository as ServiceManager
import com.netflix.mediaclient.service.user.ProfileSelectionReason
import com.netflix.mediaclient.service.user.request.AccountRefresher as CredentialsRefresher
import com.netflix.mediaclient.service.user.clearUserState
import com.netflix.mediaclient.service.user.getCurrentProfile
import com.netflix.mediaclient.service.user.getSsoManager
import com.netflix.mediaclient.service.user.getStatusCode
import com.netflix.mediaclient.service.user.getUser
import com.netflix.mediaclient.service.user.getUserData
import com.netflix.mediaclient.service.user.getUserSessionStore
import com.netflix.mediaclient.service.user.resetRenewUserAuthenticationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LastKnownUserIsNotValidHandler(
    serviceManager: ServiceManager,
    private val userId: String?
) : BaseInitializationHandler(serviceManager) {
    override fun doInitialize() {
        Log.d("nf_userAgent_init_LastKnownUserIsNoyValid",
            "User is NOT know to MSL, check if re-authorization data exist!");
        // Recovery goes ahead only when data is returned and its userId equals this handler's
        // userId. Otherwise the user is left signed out.
        val renewUserAuthenticationData = mslAgent().resetRenewUserAuthenticationData();
        if (renewUserAuthenticationData != null && this.userId == renewUserAuthenticationData.userId) {
            Log.d("nf_userAgent_init_LastKnownUserIsNoyValid",
                "recoverUserWithMslAuthData:: recover user state with msl auth data")
            // Runs in the base class scope on the IO dispatcher, so the credential refresh happens
            // off the main thread.
            launch {
                // Built from the two ids in the renew data. In this method only its class name is
                // used, in the log lines.
                val userAuthData: com.netflix.msl.j.putMetric =
                    com.netflix.msl.j.getMetrics(renewUserAuthenticationData.netflixId, renewUserAuthenticationData.secureNetflixId);
                val credentialsRefresher =
                    CredentialsRefresher(mslAgent().getGraphQLRepository());
                val result = credentialsRefresher.refresh()
                // The session-store updates and the callback run on the main dispatcher.
                withContext(Dispatchers.Main) {
                    val userSessionStore = userAgent().getUserSessionStore()
                    // A failed refresh clears the user state but still reports OK, which leaves
                    // the user signed out just like the no-data branch.
                    if (result.getStatusCode() != StatusCode.OK) {
                        Log.e("nf_userAgent_init_LastKnownUserIsNoyValid",
                            "Failed to refresh credentials using " + userAuthData.javaClass.simpleName);
                        userAgent().clearUserState();
                        callback.onComplete(CommonStatus.OK);
                        return@withContext;
                    } else {
                        Log.d("nf_userAgent_init_LastKnownUserIsNoyValid",
                            "User recovery success using " + userAuthData.javaClass.simpleName);
                        // If the result has no user data, the safe call passes null to setUser.
                        userSessionStore.setUser(result.getUserData()?.getUser());
                        userSessionStore.getAccount().setUserId(renewUserAuthenticationData.userId);
                        // A profile is reselected only when the store already has a current
                        // profile. It is selected by this handler's userId with the restoreProfile
                        // reason.
                        if (userSessionStore.getCurrentProfile() != null) {
                             userSessionStore.selectProfile(
                                userId,
                                ProfileSelectionReason.restoreProfile
                            );
                        }
                        // This SSO check does not look at the SDK config's SSO flag, whereas
                        // LastKnownUserIsValidHandler does.
                        val ssoManager = userAgent().getSsoManager()
                        ssoManager.checkSso();
                        // Completion is reported from here, after the profiles are refreshed.
                        refreshProfileList();
                    }
                }
            }
        } else {
            // Reached both when there is no renew data and when its userId differs from this
            // handler's.
            Log.i("nf_userAgent_init_LastKnownUserIsNoyValid",
                "Restore data not found for %s, leave user in logout state", this.userId)
            userAgent().clearUserState();
            callback.onComplete(CommonStatus.OK);

            return;
        }

    }

    companion object
}
