/*
 * Performs an online profile switch on Dispatchers.IO: it checks the target profile and the
 * credential user ID, prepares MSL, sends a ProfileSwitchRequest through the MSL agent's GraphQL
 * repository, and turns the outcome into a ProfileSwitchResult. switchProfile validates and sends
 * the request, then hands the request result to handleSwitchResult, which either stores the new
 * gamer data or picks an error status. Every exit goes through the inherited reportResult. MSL is
 * prepared before the request and completed only after a successful one.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.requests.ProfileSwitchRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSwitchOnlineWorkflow(
    userAgentImpl: UserAgentImpl,
    private val mslAgent: MSLAgent,
    private val diffLogger: LoggingAgent
) : ProfileSwitchWorkflow(userAgentImpl) {

    companion object {}

    override suspend fun switchProfile(profileGuid: String?, pin: String?): UserAgent.ProfileSwitchResult {
        return withContext(Dispatchers.IO) {
            var newProfile: UserProfile? = userAgent.findProfileById(profileGuid)
            if (newProfile == null) {
                Log.e("nf_ProfileSwitchOnlineWorkflow", "Unknown profile ID: $profileGuid")
                return@withContext reportResult(CommonStatus.INVALID_PROFILE_SWITCH_REQUEST, null)
            }
            // Besides rejecting a null ID, this check lets profileGuid be used as a non-null
            // String below.
            if (profileGuid == null) {
                Log.e("nf_ProfileSwitchOnlineWorkflow", "ProfileId cannot be null!")
                return@withContext reportResult(CommonStatus.INVALID_PROFILE_SWITCH_REQUEST, null)
            }
            val credentialUserId = userAgent.credentials.getUserId()
            // A null or empty user ID is rejected before anything is logged as started or sent to
            // MSL.
            if (StringUtils.isEmpty(credentialUserId)) {
                Log.e("nf_ProfileSwitchOnlineWorkflow", "Unknown credentialUserId: $credentialUserId")
                return@withContext reportResult(CommonStatus.INVALID_PROFILE_SWITCH_REQUEST, null)
            }
            // These run only once every check has passed, so a rejected request never starts a
            // switch.
            diffLogger.onProfileSwitchStart()
            mslAgent.prepareProfileSwitch(credentialUserId, profileGuid)
            val result = ProfileSwitchRequest(profileGuid, pin, mslAgent.getGraphQLRepository()).execute()
            handleSwitchResult(result, newProfile, profileGuid, pin)
        }
    }

    // On success the gamer data is stored on the profile; otherwise the status to report is chosen
    // and, without a UserID token, an MSL logout is requested.
    private suspend fun handleSwitchResult(
        result: ProfileSwitchRequest.Result,
        profile: UserProfile,
        profileGuid: String,
        pin: String?
    ): UserAgent.ProfileSwitchResult {
        // Success needs both a success status and gamer info; a success status with null gamerInfo
        // takes the failure path.
        if (result.status.isSuccess() && result.gamerInfo != null) {
            val gamerInfo = result.gamerInfo
            Log.d("nf_ProfileSwitchOnlineWorkflow", "Profile switched: $gamerInfo")
            profile.setGamerProfileId(gamerInfo.gamerProfileId)
            profile.setGamerAccessToken(gamerInfo.gamerAccessToken)
            profile.setUcid(gamerInfo.ucid)
            // The switch is completed in MSL before the updated profile is stored with the user
            // agent.
            mslAgent.completeProfileSwitch(profileGuid, pin)
            userAgent.updateProfile(profileGuid, profile)
            return reportResult(result.status, null)
        }
        // This default is reported only when the logout branch is taken; the other branches pass
        // the request's own status through.
        var status: Status = CommonStatus.PROFILE_SWITCH_FAILED
        if (result.status.getStatusCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
            status = result.status
            Log.e("nf_ProfileSwitchOnlineWorkflow", "profile switch failed with ${result.status}")
        } else if (mslAgent.hasUserIdToken()) {
            status = result.status
            Log.d("nf_ProfileSwitchOnlineWorkflow", "We have UserID token, continue and report an error")
        } else {
            Log.e("nf_ProfileSwitchOnlineWorkflow", "We do NOT have UserID token, log user out, we are in wrong state")
            userAgent.requestMslLogout()
        }
        // The request's message is passed on only for failures; the success path passes null.
        return reportResult(status, result.message)
    }
}
