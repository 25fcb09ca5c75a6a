package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult

/**
 * The data source of the profiles gate (ProfilesGateRepositoryImpl over the user agent).
 */
interface ProfilesGateRepository {
    suspend fun getProfilesList(): ProfilesResult
    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult
    suspend fun refreshProfiles(): Status
    suspend fun logout(): Status
}
