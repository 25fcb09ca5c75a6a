/*
 * Implements the profiles gate repository by handing each operation to a user agent fetched from
 * NetflixPlatformProvider. Each public suspend method first awaits the agent through
 * waitForGameUserManager, which keeps it in a field after the first successful lookup. If no agent
 * is available, the method returns an INTERNAL_ERROR status and never calls the agent.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent as GameUserManager
import com.netflix.mediaclient.service.user.UserAgent.SelectProfileResult as SetProfileResultData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult

/**
 * ProfilesGateRepository backed by the GameUserManager agent obtained from NetflixPlatformProvider.
 */
class ProfilesGateRepositoryImpl : ProfilesGateRepository {

    /**
     * Stays null until a lookup succeeds. It has no lock, so two first calls running at once may
     * each wait for the agent.
     */
    private var gameUserManager: GameUserManager? = null

    override suspend fun getProfilesList(): ProfilesResult {
        val mgr = waitForGameUserManager()
        if (mgr == null) {
            return ProfilesResult(
                CommonStatus.INTERNAL_ERROR as Status,
                emptyList(),
                null
            )
        }
        // A null profile collection from the agent becomes an empty list, so an OK result never
        // carries a null list.
        val profiles = mgr.getAllProfiles()?.toList() ?: emptyList()
        val status = CommonStatus.OK as Status
        // This can still be null while the status is OK, for example when no profile has been
        // chosen yet.
        val currentProfile: UserProfile? = mgr.getCurrentProfile()
        return ProfilesResult(status, profiles, currentProfile)
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): SetProfileResultData {
        val mgr = waitForGameUserManager()
            ?: return SetProfileResultData(CommonStatus.INTERNAL_ERROR as Status, null)
        return mgr.selectProfile(profileGuid, pin)
    }

    override suspend fun refreshProfiles(): Status {
        val mgr = waitForGameUserManager() ?: return CommonStatus.INTERNAL_ERROR
        // Only the status code of the refresh result is kept, wrapped again as a NetflixStatus.
        return NetflixStatus(mgr.refreshProfiles().statusCode)
    }

    override suspend fun logout(): Status {
        val mgr = waitForGameUserManager() ?: return CommonStatus.INTERNAL_ERROR
        return mgr.logoutUser()
    }

    // Caches the manager once the agent is available; a failed lookup is retried on the next call.
    private suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) return gameUserManager
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.e(TAG, "NetflixPlatformProvider waitForAgent GameUserManager failed")
        }
        return gameUserManager
    }

    companion object {
        const val TAG = "nf_ProfilesGateRepository"
    }
}
