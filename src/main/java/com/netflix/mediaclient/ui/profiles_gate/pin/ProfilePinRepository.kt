/*
 * Waits for the user agent and then forwards the profile id and PIN to its selectProfile. If no
 * agent is obtained, it logs and returns an INTERNAL_ERROR result with null as the second value
 * instead of throwing.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent as GameUserManager
import com.netflix.mediaclient.service.user.UserAgent

class ProfilePinRepository : IProfilePinRepository {

    override suspend fun selectProfile(
        profileGuid: String,
        pin: String
    ): UserAgent.SelectProfileResult {
        // This suspends the caller until the agent is available or null is returned.
        val manager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (manager == null) {
            Log.e(TAG, "selectProfile NetflixPlatformProvider registerAgentReadyListener failed")
            return UserAgent.SelectProfileResult(CommonStatus.INTERNAL_ERROR, null)
        }
        return manager.selectProfile(profileGuid, pin)
    }

    companion object {
        const val TAG = "nf_ProfilePinRepository"
    }
}
