/*
 * Checks an entered PIN by selecting a profile through the repository, then turns the outcome into
 * one navigation event. selectProfile calls the repository on the IO dispatcher, then switches to
 * the main dispatcher to map the status and returned profile to an Event on navigateTo.
 * cancelPinSelection posts Cancelled directly.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.needsHandleCreation
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Selects a profile with an entered PIN and reports the outcome as an [Event].
 */
class ProfilePinViewModel(
    private val repository: IProfilePinRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    /**
     * Output
     * @see Event
     */
    private val navigateTo = SingleLiveEvent<Event>()
    fun getNavigateTo(): SingleLiveEvent<Event> = navigateTo

    /**
     * Call from the UI.
     * Selects the profile through the repository on the IO dispatcher
     * and handles the result on the main dispatcher.
     */
    fun selectProfile(profile: String, enteredPin: String) {
        // Launching in viewModelScope ties the request to this ViewModel's lifetime.
        viewModelScope.launch(ioDispatcher) {
            val response = repository.selectProfile(profile, enteredPin)

            // navigateTo.value is set while handling the response, so that step runs on the main
            // dispatcher rather than on IO.
            withContext(mainDispatcher) {
                handleProfileSelectionResponse(response.status, response.profile)
            }
        }
    }

    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    private fun handleProfileSelectionResponse(status: Status, updatedProfile: UserProfile?) {
        if (status.isSuccess()) {
            // A success with a null profile still gives ProfileSelected; only a returned profile
            // for which needsHandleCreation holds goes to the handle creation flow.
            if (updatedProfile != null && needsHandleCreation(updatedProfile)) {
                Event.NavigateToHandleCreationFlow
            } else {
                Event.ProfileSelected
            }.also {
                navigateTo.value = it
            }
        } else {
            // On failure the whole status travels with the event and any returned profile is
            // ignored.
            Event.ShowError(status)
                .also { navigateTo.value = it }
        }
    }

    sealed class Event {
        data class ShowError(val status: Status) : Event()
        data object Cancelled : Event()
        data object ProfileSelected : Event()
        data object Loading : Event()
        data object NavigateToHandleCreationFlow : Event()
    }
}
