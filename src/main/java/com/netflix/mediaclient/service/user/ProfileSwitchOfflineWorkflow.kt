/*
 * Switches the active profile while offline, using only locally held data. switchProfile runs a
 * fixed series of checks: the profile is known, a gamer access token exists, the MSL agent knows
 * the user, stored credentials carry a user ID, and the PIN matches. The first failed check
 * returns its own status through reportStatus. The switch is logged and the user agent updated
 * only after every check passes.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.logging.LoggingAgent as ProfileSwitchLogger
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSwitchOfflineWorkflow(userAgent: UserAgentImpl, private val mslAgent: MSLAgent, private val logging: ProfileSwitchLogger) : ProfileSwitchWorkflow(userAgent) {

    /**
     * Returns true for profiles without a PIN lock. For locked profiles it returns true only when
     * the stored PIN equals the given one, so a null stored PIN or a null given PIN fails.
     */
    private fun checkPin(profile: UserProfile, pin: String?): Boolean {
        if (profile.isProfilePinLocked) {
            val profilePin = this.userAgent.getProfilePin(profile)
            if (profilePin?.equals(pin) == true) {
                Log.d(TAG, "Account is pin protected, pin is matched, proceed!")
            } else {
                Log.i(TAG, "Account is pin protected, but pin is NOT matched, abort!")
                return false
            }
        } else {
            Log.d(TAG, "Account is NOT pin protected, proceed!")
        }
        return true
    }

    /**
     * Runs on the IO dispatcher. The order of the checks decides which status is reported: a
     * profile lacking both a gamer token and a user ID token yields GAMER_TOKEN_MISSING.
     */
    override suspend fun switchProfile(profileGuid: String?, profilePin: String?): UserAgent.SwitchResult = withContext(Dispatchers.IO) {
        Log.i(TAG, "Trying to switch to profile ID when offline: $profileGuid")
        val profile = this@ProfileSwitchOfflineWorkflow.userAgent.getProfile(profileGuid)
        if (profile == null) {
            Log.i(TAG, "Unknown profile ID: $profileGuid")
            return@withContext reportStatus(CommonStatus.PROFILE_SWITCH_FAILED)
        }
        // Reached only after a profile was found for this guid; this gives a non-null guid for the
        // MSL and update calls.
        val currentProfileGuid = profileGuid ?: run {
            Log.i(TAG, "ProfileId can not be null!")
            return@withContext reportStatus(CommonStatus.PROFILE_SWITCH_FAILED)
        }
        if (profile.gamerAccessToken == null) {
            Log.i(TAG, "Gamer access token is null, we can not switch when offline:$profileGuid")
            return@withContext reportStatus(CommonStatus.GAMER_TOKEN_MISSING)
        }
        if (!this@ProfileSwitchOfflineWorkflow.mslAgent.isUserKnown(currentProfileGuid)) {
            Log.i(TAG, "We do not have user ID token, we can not switch when offline: $profileGuid")
            return@withContext reportStatus(CommonStatus.USER_ID_TOKEN_MISSING)
        }

        // Offline switching requires the user ID of the stored credentials
        val userId = this@ProfileSwitchOfflineWorkflow.userAgent.credentials.userId

        if (StringUtils.isEmpty(userId)) {
            Log.i(TAG, "Unknown credentialUserId: $userId")
            return@withContext reportStatus(CommonStatus.PROFILE_SWITCH_FAILED)
        }
        // The PIN is compared last, so token and credential failures take precedence over a
        // mismatch.
        if (!this@ProfileSwitchOfflineWorkflow.checkPin(profile, profilePin)) {
            return@withContext reportStatus(CommonStatus.PROFILE_PIN_MISMATCH)
        }
        // Logging and the profile update happen only after every check has passed.
        this@ProfileSwitchOfflineWorkflow.logging.onProfileSwitch()
        this@ProfileSwitchOfflineWorkflow.userAgent.updateProfile(currentProfileGuid, profile)
        reportStatus(CommonStatus.OK)
    }


    companion object {
        private const val TAG = "nf_ProfileSwitchOfflineWorkflow"
    }
}
