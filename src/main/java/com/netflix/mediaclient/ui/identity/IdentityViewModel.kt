/*
 * Drives the screen for choosing or editing a public handle: it loads the profile and its handle
 * rules, fetches suggested handles, checks availability and submits the chosen handle, exposing
 * state and results as LiveData. Each network action runs in its own viewModelScope job. Starting
 * an action again cancels its previous job, and results are posted only if the job is still
 * active. Availability checks and handle submission are wrapped in logging sessions whose object
 * and id are held in fields. The end methods close or cancel the open session and reset those
 * fields, and onCleared cancels any still open. The suggest button moves between DISABLED, ENABLED
 * and NOT_AVAILABLE, and a tooltip may appear three seconds after the button is enabled.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.RequestStatus
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleResult as SuggestHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The repository supplies profiles, suggestions, availability and submission results, and also
 * stores whether the suggest tooltip should still be shown.
 */
class IdentityViewModel(private val repository: IdentityRepository) : ViewModel() {
    /**
     * Results for the UI are posted on uiEvents; LiveData keeps only the latest value, so an event
     * that is not yet observed is replaced by the next one.
     */
    sealed class Event {
        object Loading : Event()
        object Finish : Event()
        object Error : Event()
        /**
         * The handle is carried with the nullable result so the UI can tell which text the result
         * belongs to.
         */
        data class SetHandleResult(val handle: String, val status: SetHandleRequest.Result?) : Event()
        data class HandleAvailabilityResult(val handle: String, val status: CheckHandleAvailabilityRequest.Result?) : Event()
    }

    enum class HandleCheckError() {
        NOT_AVAILABLE,
        INVALID_CHAR,
        MAX_COUNT_EXCEEDED,
        TOO_SHORT_COUNT,
        HIDE_ERROR,
    }

    /**
     * DISABLED while a suggestion request or its cooldown runs, ENABLED when the button may be
     * pressed, NOT_AVAILABLE after an automatic first suggestion fails; the state starts as
     * NOT_AVAILABLE.
     */
    enum class SuggestHandleState {
        ENABLED,
        DISABLED,
        NOT_AVAILABLE
    }

    /**
     * Same pattern as FALLBACK_REGEX: 3 to 16 Latin-script letters or digits, so "abc12" matches
     * and "ab" does not; handleResponse replaces it with the profile's pattern.
     */
    var regex = Regex("^[\\p{script=latin}0-9]{3,16}$")

    /**
     * Overridden by the profile's handle configuration when it is loaded.
     */
    var minLength = 3
    /**
     * Both bounds are replaced together in handleResponse, using MIN_LENGTH and MAX_LENGTH when
     * the profile has no configuration.
     */
    var maxLength = 16
    /**
     * Each logging session is held as an object plus its id; a non-null id means a session is open
     * and still has to be ended or cancelled.
     */
    private var editProfile: EditProfile? = null
    private var validateInput: ValidateInput? = null
    private var validateInputSessionId: Long? = null
    private var editProfileSessionId: Long? = null
    /**
     * Jobs are kept so that starting an action again can cancel the earlier one.
     */
    private var suggestHandleJob: Job? = null
    private var handleAvailabilityJob: Job? = null
    private var setHandleJob: Job? = null
    private var enableSuggestHandleJob: Job? = null
    private var tooltipJob: Job? = null
    /**
     * Converted to 3000 milliseconds when the tooltip job waits.
     */
    private val tooltipDelay: Duration = 3.toDuration(DurationUnit.SECONDS)
    private val uiEventsMutable = MutableLiveData<Event>()
    val uiEvents: LiveData<Event>
        get() = uiEventsMutable

    private val profileMutable = MutableLiveData<UserProfile?>()
    val profile: LiveData<UserProfile?>
        get() = profileMutable

    private val suggestHandleStateMutable = MutableLiveData(SuggestHandleState.NOT_AVAILABLE)
    val suggestHandleState: LiveData<SuggestHandleState>
        get() = suggestHandleStateMutable

    private val showSuggestHandleTooltipMutable = MutableLiveData(false)
    val showSuggestHandleTooltip: LiveData<Boolean>
        get() = showSuggestHandleTooltipMutable

    /**
     * Suggested handle, also holding the edited text for state restoration.
     */
    private val suggestedHandleMutable = MutableLiveData("")
    val suggestedHandle: LiveData<String>
        get() = suggestedHandleMutable

    /**
     * The repository answers through handleResponse, so the outcome shows up as a profile update
     * or an Error event, not as a return value.
     */
    fun fetchProfilesList() {
        repository.getProfilesList(::handleResponse)
    }

    fun suggestHandle(isUserInitiated: Boolean, isCreation: Boolean) {
        // Cancelling the earlier request means its late response fails the isActive check below
        // and is dropped.
        cancelSuggestHandleJob()
        if (isUserInitiated) {
            tooltipJob?.cancel()
            repository.suggestHandleTooltipShown()
        }
        suggestHandleJob = viewModelScope.launch {
            // Disabled before the network call so the button cannot trigger overlapping requests.
            suggestHandleStateMutable.value = SuggestHandleState.DISABLED
            if (isUserInitiated) {
                Log.d(TAG, "user initiated suggest handle")
                val view = if (isCreation) AppView.createPublicHandle else AppView.editPublicHandle
                Logger.logEvent(Selected(AppView.requestAutoGenHandleButton, view, CommandValue.RefreshCommand, null))
            } else {
                Log.d(TAG, "auto suggest handle on first launch")
            }
            val metrics = repository.fetchSuggestedHandle()
            // False when this job was cancelled during the fetch, for example by a newer
            // suggestHandle call or when the view model is cleared.
            if (isActive) {
                when (metrics.status) {
                    SuggestHandleStatus.Ok -> {
                        Log.d(TAG, "suggest handle success with handle: ${metrics.handle}")
                        // Enabling runs in a separate job so the wait does not hold this one; only
                        // user-initiated requests wait, for the delay the metrics supply, while
                        // the automatic first suggestion enables at once.
                        enableSuggestHandleJob = viewModelScope.launch {
                            if (isUserInitiated) {
                                delay(metrics.delayMillis())
                            }
                            suggestHandleStateMutable.value = SuggestHandleState.ENABLED
                            showSuggestHandleTooltipIfNeeded()
                        }
                        // A null handle becomes the empty string.
                        suggestedHandleMutable.value = metrics.handle ?: ""
                    }
                    // A user-initiated failure re-enables the button after a fixed 3000 ms
                    // cooldown without the tooltip; an automatic failure leaves the feature
                    // NOT_AVAILABLE.
                    SuggestHandleStatus.Unknown,
                    SuggestHandleStatus.NetworkError,
                    SuggestHandleStatus.ServerInternalError,
                    SuggestHandleStatus.NoMoreSuggestHandlesError,
                    SuggestHandleStatus.ThrottledError -> {
                        Log.d(TAG, "suggest handle failed, with status: ${metrics.status}")
                        if (isUserInitiated) {
                            Log.d(TAG, "user initiated suggest handle failed, with status: ${metrics.status}")
                            enableSuggestHandleJob = viewModelScope.launch {
                                delay(3000)
                                suggestHandleStateMutable.value = SuggestHandleState.ENABLED
                            }
                        } else {
                            Log.d(TAG, "initial suggest handle failed, with status: ${metrics.status}")
                            suggestHandleStateMutable.value = SuggestHandleState.NOT_AVAILABLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Debounces the availability check, then queries the repository and posts the result.
     */
    fun checkHandleAvailability(handle: String) {
        // Cancels the pending check and its logging session first, so with fast typing only text
        // left unchanged for 300 ms is checked: typing "a", "ab", "abc" quickly cancels the first
        // two during their delay and sends only "abc".
        cancelHandleAvailabilityCheck()
        handleAvailabilityJob = viewModelScope.launch {
            delay(300) //milliseconds
            // The session opens only after the debounce, so cancelled keystrokes never open one.
            startValidateInputCLSession()
            val result = repository.checkHandleAvailability(handle)
            // The session is ended with the result before the isActive check, so logging does not
            // depend on whether the event is posted.
            endValidateInputCLSession(result, false)
            if (isActive) {
                uiEventsMutable.value = Event.HandleAvailabilityResult(handle, result)
            }
        }
    }

    /**
     * Closes any open edit-profile session and replaces the previous submission, then after 300 ms
     * logs an EditProfile session, sends the handle and posts SetHandleResult.
     */
    fun setHandle(handle: String, isCreation: Boolean) {
        endEditProfileCLSession(null, cancelled = true)
        setHandleJob?.cancel()
        setHandleJob = viewModelScope.launch {
            delay(300) //milliseconds
            if (editProfileSessionId != null) {
                endEditProfileCLSession(null, cancelled = true)
            }
            // Without a loaded profile no session is opened; the request is still sent and ending
            // the session afterwards does nothing.
            profile.value?.let {
                // Only the handle, in the third position, is filled in the logged settings.
                val editProfileParams =
                    ProfileSettings(
                        null,
                        null,
                        handle,
                        null,
                        null,
                        null,
                        null,
                        null
                    )

                editProfile = EditProfile(
                    AppView.submitButton,
                    it.profileGuid,
                    if (isCreation) AppView.createPublicHandle else AppView.editPublicHandle,
                    editProfileParams,
                    null,
                    null
                )
                editProfileSessionId = Logger.startSession(editProfile!!).also { sessionId ->
                    Log.d(TAG, "startEditProfileCLSession: $sessionId")
                }
            }
            val result = repository.setHandle(handle)
            endEditProfileCLSession(result, false)
            if (isActive) {
                uiEventsMutable.value = Event.SetHandleResult(handle, result)
            }
        }
    }

    fun cancelSuggestHandleJob() {
        suggestHandleJob?.cancel()
    }

    fun cancelHandleAvailabilityCheck() {
        // The session is closed as cancelled before the job stops, so a debounced check that never
        // reached the repository leaves no open session.
        endValidateInputCLSession(cancelled = true)
        handleAvailabilityJob?.cancel()
    }

    fun startValidateInputCLSession() {
        // At most one validate session is held; an older one is cancelled before its id is
        // overwritten.
        if (validateInputSessionId != null) {
            endValidateInputCLSession(cancelled = true)
        }

        validateInput = ValidateInput(null, InputKind.publicHandle, null, null, null)
        validateInputSessionId = Logger.startSession(validateInput!!).also {
            Log.d(TAG, "startValidateInputCLSession $it")
        }
    }

    /**
     * Both fields are cleared on every call, even when no session was open; a call without a
     * result and without cancelling is logged as rejected.
     */
    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result? = null, cancelled: Boolean = false) {
        if (validateInputSessionId != null) {

            if (cancelled) {
                Logger.cancelSession(validateInputSessionId)
                Log.d(TAG, "endValidateInputCLSession: cancelled")
            } else {
                // Any status other than Ok, including a null result, ends the session as rejected:
                // for example, a result without alertFields is logged with
                // PUBLIC_HANDLE_UNAVAILABLE_ERROR's numeric value as text.
                if (result?.status == RequestStatus.Ok) {
                    Logger.endSession(validateInputSessionId)
                    Log.d(TAG, "endValidateInputCLSession: OK")
                } else {
                    // Falls back to the client-side error code when the response carries none.
                    validateInput?.let {
                        val errorCode = result?.alertFields?.errorCode
                            ?: StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value.toString()
                        Logger.endSession(
                            ValidateInputRejected(
                                it,
                                errorCode
                            )
                        )
                        Log.d(TAG, "endValidateInputCLSession: rejected $errorCode")
                    }
                }
            }
        }
        validateInputSessionId = null
        validateInput = null
    }

    /**
     * Ok ends the session normally; any other outcome logs ActionFailed with the server error
     * code, which may be null. Unlike the validate variant, the fields are reset only when a
     * session was open.
     */
    private fun endEditProfileCLSession(result: SetHandleRequest.Result?, cancelled: Boolean) {
        if (editProfileSessionId != null) {
            if (cancelled) {
                Logger.cancelSession(editProfileSessionId)
                Log.d(TAG, "endEditProfileCLSession: cancelled")
            } else {
                if (result?.status == RequestStatus.Ok) {
                    Logger.endSession(editProfileSessionId)
                    Log.d(TAG, "endEditProfileCLSession: OK")
                } else {
                    editProfile?.let {
                        Logger.endSession(
                            ActionFailed(it, result?.alertFields?.errorCode)
                        )
                        Log.d(
                            TAG,
                            "endEditProfileCLSession: action failed ${result?.alertFields?.errorCode}"
                        )
                    }
                }
            }
            editProfileSessionId = null
            editProfile = null
        }
    }

    /**
     * viewModelScope jobs are cancelled by the framework; logging sessions are not, so both are
     * cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        endValidateInputCLSession(cancelled = true)
        endEditProfileCLSession(null, cancelled = true)
    }

    /**
     * Builds alert fields that carry only an error code, for logging a code that did not come from
     * the server.
     */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String) = AlertFields(null, null, errorCode, null, null)

    /**
     * Resets the flag after the UI has shown the tooltip, so a new observer does not show it
     * again.
     */
    fun suggestHandleTooltipShown() {
        showSuggestHandleTooltipMutable.value = false
    }

    /**
     * Stores the current edit text content so it can be restored later.
     * @param handleText
     */
    fun updateEditTextFieldForStateRestore(handleText: String) {
        suggestedHandleMutable.value = handleText
    }

    /**
     * Enables the button without a network request and may schedule the tooltip, as after a
     * successful suggestion.
     */
    fun enableSuggestHandle() {
        suggestHandleStateMutable.value = SuggestHandleState.ENABLED
        showSuggestHandleTooltipIfNeeded()
    }

    private fun showSuggestHandleTooltipIfNeeded() {
        // Any pending tooltip is replaced; a user-initiated suggestHandle also cancels it and
        // records it as shown.
        tooltipJob?.cancel()
        if (repository.shouldShowSuggestHandleTooltip()) {
            // After three seconds the flag is raised and the repository records the tooltip as
            // shown.
            tooltipJob = viewModelScope.launch {
                delay(tooltipDelay.inWholeMilliseconds)
                showSuggestHandleTooltipMutable.value = true
                repository.suggestHandleTooltipShown()
            }
        }
    }

    /**
     * Callback for getProfilesList. ERROR posts Event.Error and leaves the profile unchanged; a
     * non-error status with a null profile changes nothing.
     */
    private fun handleResponse(status: Status, profiles: List<UserProfile>?, profile: UserProfile?) {
        if (CommonStatus.ERROR == status) {
            uiEventsMutable.value = Event.Error
            return
        }
        if (profile != null) {
            val handleConfiguration = profile.handleConfiguration
            minLength = handleConfiguration?.minLength ?: MIN_LENGTH
            maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
            try {
                // An invalid pattern makes Regex throw; the previous regex is then kept while the
                // new length bounds have already been applied.
                regex = Regex(handleConfiguration?.pattern ?: FALLBACK_REGEX)
            } catch (e: Exception) {
                Log.e(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
            }
            profileMutable.value = profile
        }
    }

    companion object {
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 16
        const val TAG = "nf_" + "IdentityViewModel_TAG"
        /**
         * Shares its pattern with the initial regex.
         */
        const val FALLBACK_REGEX = "^[\\p{script=latin}0-9]{3,16}$" //latin script letters and digits

    }
}
