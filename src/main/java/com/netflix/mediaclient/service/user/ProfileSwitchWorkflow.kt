package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base class for workflows that switch the current profile.
 */
abstract class ProfileSwitchWorkflow(
    protected val userAgent: UserAgentImpl,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope {

    /*
     * Profile state held by the user agent
     */
    protected val profileState = userAgent.getProfileState()

    /**
     * tempProfileNamePriorToSignup is carried unchanged into the result by selectProfileEnded.
     */
    abstract suspend fun switchProfile(guidStr: String?, tempProfileNamePriorToSignup: String?): UserAgent.ProfileSelectionResult

    /**
     * Handles the ending of a profile selection process
     *
     * This function logs the end of the profile selection process and notifies listeners about the completion of the profile change
     *
     * @param profileSelectionStatus The status of the profile selection operation
     * @param tempProfileNamePriorToSignup An optional temporary profile name, typically used during signup
     * @return The result of the profile selection workflow, encapsulated in a [UserAgent.ProfileSelectionResult] object
     */
    protected suspend fun selectProfileEnded(profileSelectionStatus: Status, tempProfileNamePriorToSignup: String? = null): UserAgent.ProfileSelectionResult = withContext(Dispatchers.IO) {
        // The previous profile is read before listeners run and is used only in the log line
        // below.
        val oldProfileId = profileState.getCurrentProfile()?.profileGuid
        val oldProfileName = profileState.getCurrentProfile()?.profileName

        Log.d( Tag, "selectProfileEnded with status: $profileSelectionStatus, current profile name is: $oldProfileName" )

        // Notify listeners!
        userAgent.getUserStatusListeners().forEach { it.onProfileChangeStarting(!profileSelectionStatus.isError()) }
        // Every listener receives onProfileChangeStarting before any listener receives
        // onProfileChange, and both get true unless the status is an error.
        // onCurrentProfileReadyToUse fires only when the status succeeded and the user agent
        // reports the profile ready, and this is checked for each listener.
        userAgent.getUserStatusListeners().forEach {
            it.onProfileChange(!profileSelectionStatus.isError())
            if (profileSelectionStatus.isSucceeded() && userAgent.isProfileReadyToUse()) {
                it.onCurrentProfileReadyToUse()
            }
        }

        // Read the profile selected after the switch
        val newProfile = profileState.getCurrentProfile()

        // Return the result
        UserAgent.ProfileSelectionResult(
            profileSelectionStatus,
            newProfile,
            tempProfileNamePriorToSignup
        )
    }

    // The user agent, the guest account creation and the workflows name the switch and its end so.
    suspend fun select(profileGuid: String?, pin: String?): UserAgent.ProfileSelectionResult = switchProfile(profileGuid, pin)

    suspend fun selectProfile(profileGuid: String?, pin: String?): UserAgent.ProfileSelectionResult = switchProfile(profileGuid, pin)

    protected suspend fun reportResult(status: Status, localizedMessage: String?) = selectProfileEnded(status, localizedMessage)

    protected suspend fun reportStatus(status: Status) = selectProfileEnded(status)

    companion object {
        private const val Tag = "nf_ProfileSwitchWorkflow"
    }
}
