/*
 * Backs the profiles gate screen by loading, refreshing and selecting profiles and by logging out
 * through ProfilesGateRepository. Each repository call runs in viewModelScope on ioDispatcher,
 * then switches to mainDispatcher to turn the result into output. That output is either a new list
 * in profiles or an Event posted to navigateTo. The dispatchers are constructor parameters that
 * default to IO and Main.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.needsHandleCreation
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the profiles for the profiles gate and handles profile selection and logout.
 */
class ProfilesGateViewModel(
    internal val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    private var userStatusListener: UserStatusListener? = null

    /**
     * Backing store for profiles, written only by postValue in fetchProfilesList, so observers see
     * a read-only LiveData.
     */
    private val profilesData = MutableLiveData<List<UserProfile>>()
    /**
     * Carries the Event outcomes of list-fetch errors, logout, profile selection and the loading
     * state.
     */
    val navigateTo = SingleLiveEvent<Event>()

    val profiles: LiveData<List<UserProfile>> = profilesData

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Fetches off the main thread. An INTERNAL_ERROR status ends in ShowError with no message. Any
     * other status, null included, publishes the list with kids profiles removed, so three
     * profiles with one kids profile yield two.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.getProfilesList()
            withContext(mainDispatcher) {
                val status = result.status
                val profileList = result.profileList
                if (status != null && CommonStatus.INTERNAL_ERROR == status) {
                    navigateTo.postValue(
                        Event.ShowError(
                            status = status,
                            localizedMessage = null
                        )
                    )
                    return@withContext
                }
                // Kids profiles are left out of the list
                val filteredProfileList = profileList.filterNot { it.isKidsProfile }
                profilesData.postValue(filteredProfileList)
            }
        }
    }

    /**
     * Only a successful refresh runs fetchProfilesList, which launches its own coroutine, and a
     * failed refresh posts nothing.
     */
    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val status = repository.refreshProfiles()
            withContext(mainDispatcher) {
                // Reload the list once the refresh succeeded
                if (status.isSuccess()) {
                    fetchProfilesList()
                }
            }
        }
    }

    /**
     * Logs out off the main thread. INTERNAL_ERROR yields ShowError carrying the status's own
     * message, and any other status posts ProfileSelected.
     */
    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val status = repository.logout()

            withContext(mainDispatcher) {
                if (CommonStatus.INTERNAL_ERROR == status) {
                    navigateTo.postValue(
                        Event.ShowError(
                            status = status,
                            localizedMessage = status.getMessage()
                        )
                    )
                    return@withContext
                }
                navigateTo.postValue(Event.ProfileSelected)
            }
        }
    }

    /**
     * PIN-locked profiles never reach the repository here because they post ShowPinDialog and
     * return. Other profiles are selected by profileGuid in a coroutine.
     */
    fun selectProfile(profile: UserProfile) {
        if (profile.isProfilePinLocked) {
            /**
             * Profile requires PIN. Show PIN dialog.
             */
            navigateTo.postValue(Event.ShowPinDialog(profile = profile))
            return
        }
        viewModelScope.launch(ioDispatcher) {
            val result = repository.selectProfile(profile.profileGuid, "")
            withContext(mainDispatcher) {
                val selectProfileStatus = result.status
                val target = result.profile
                val message = result.localizedMessage
                // On success, a non-null profile that needs handle creation leads to
                // NavigateToHandleFlow, while a null or ready profile gives ProfileSelected. Any
                // failure posts ShowError with the repository's localized message.
                if (selectProfileStatus.isSuccess()) {
                    // The selected profile may still need an extra flow before it can be used
                    if (target != null && needsHandleCreation(target)) {
                        navigateTo.postValue(Event.NavigateToHandleFlow)
                        return@withContext
                    }
                    navigateTo.postValue(Event.ProfileSelected)
                    return@withContext
                }
                navigateTo.postValue(
                    Event.ShowError(
                        status = selectProfileStatus,
                        localizedMessage = message
                    )
                )
            }
        }

        // Posted from the calling thread right after the coroutine is launched, and only for
        // profiles that are not PIN-locked.
        navigateTo.postValue(Event.ShowLoading)
    }

    companion object {}

    /**
     * Outcomes the screen reacts to. ShowError pairs a Status with an optional message, which is
     * null for list-fetch errors.
     */
    sealed class Event {
        data object NavigateToHandleFlow : Event()
        data object ProfileSelected : Event()
        data class ShowError(
            val status: Status,
            val localizedMessage: String?
        ) : Event()

        data class ShowPinDialog(
            val profile: UserProfile
        ) : Event()

        data object ShowLoading : Event()
        data object Close : Event()
    }
}
