/*
 * Runs a birth-year gate dialog: the typed year is kept in a StateFlow view state and is checked
 * once it reaches four characters. Each check either accepts the year or counts a failure.
 * Acceptance, or using up the allowed failures, tells the optional listener and emits a one-shot
 * dismiss event through LiveData. The reason and dismissed flag set along the way are what
 * endNavigationLevel later reports, so it should run after the outcome. Factory reads appView and
 * location from the argument Bundle before building the model.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerGateViewModel(
    private val config: PlayerGateConfig,
    private val cl: PlayerGateCl,
    private val appView: AppView? = null,
    private val location: PlayerGateLocation? = null,
    private val listener: Listener? = null
) : ViewModel() {

    private val _uiEvent = MutableLiveData<Event>()
    val uiEvent: LiveData<Event> get() = _uiEvent

    val birthYearValidator = BirthYearValidator(config.birthYearRules)

    /**
     * Starts with every allowed failure still remaining, an empty year and validation None.
     */
    private val mutableViewState = MutableStateFlow(
        PlayerGateViewState(config.maximumGateFailures, "")
    )

    val viewState: StateFlow<PlayerGateViewState> get() = mutableViewState.asStateFlow()

    private var dismissed = false

    /**
     * Stays Canceled until a year is accepted or onDismiss sets it. A navigation level ended with
     * no outcome therefore reports Canceled with dismissed false.
     */
    private var reason: RenderCompletionReason = RenderCompletionReason.Canceled

    fun startNavigationLevel(activity: FragmentActivity) {
        cl.startNavigationLevel(activity, appView, location)
    }

    fun endNavigationLevel(activity: FragmentActivity) {
        cl.endNavigationLevel(activity, appView, reason, dismissed)
    }

    fun onBirthYearValidated(birthYear: Int) {
        reason = RenderCompletionReason.Success
        listener?.onBirthYearValidated(birthYear)
        _uiEvent.value =
            Event.OnDismiss(isSuccess = true)
    }

    /**
     * A failure-limit dismissal also comes through here, so the listener receives onDialogCanceled
     * for it, the same as a user cancel.
     */
    fun onDismiss(reason: RenderCompletionReason = RenderCompletionReason.Canceled) {
        this.reason = reason
        dismissed = true
        listener?.onDialogCanceled()
        _uiEvent.value =
            Event.OnDismiss(isSuccess = false)
    }

    fun updateBirthYear(input: String, errorText: String) {
        // Empty input keeps whatever validation was shown before. Input of one to three characters
        // resets it to None, so an error clears while the user retypes.
        if (input.isEmpty()) {
            mutableViewState.value =
                mutableViewState.value.copy(birthYear = input)
        } else if (input.length < 4) {
            mutableViewState.value =
                mutableViewState.value.copy(
                    birthYear = input,
                    validation = HawkinsInputPinCodeValidation.None
                )
        } else if (input.length >= 4) {
            mutableViewState.value =
                mutableViewState.value.copy(birthYear = input)
            // Input that is not a number becomes 0 and is then judged by the validator like any
            // other year.
            val birthYear = input.toIntOrNull() ?: 0
            when (birthYearValidator.validate(birthYear)) {
                BirthYearValidator.Result.Valid -> {
                    mutableViewState.value =
                        mutableViewState.value.copy(
                            validation = HawkinsInputPinCodeValidation.Success("")
                        )
                    // On success the logged count is the failures made before this attempt, since
                    // nothing is incremented on this path.
                    cl.logSubmitBirthdate(
                        success = true,
                        location = location,
                        failedAttempts = viewState.value.failedAttempts
                    )
                    onBirthYearValidated(birthYear)
                }

                BirthYearValidator.Result.Invalid.TooOld,
                BirthYearValidator.Result.Invalid.TooYoung,
                BirthYearValidator.Result.Invalid.FutureYear -> {
                    // The counter is raised before logging, so the logged failedAttempts includes
                    // this attempt.
                    mutableViewState.value =
                        mutableViewState.value.copy(
                            validation = HawkinsInputPinCodeValidation.Error(errorText),
                            failedAttempts = mutableViewState.value.failedAttempts + 1
                        )
                    cl.logSubmitBirthdate(
                        success = false,
                        location = location,
                        failedAttempts = viewState.value.failedAttempts
                    )
                    // Example: with maximumGateFailures 3, the third failure leaves 3 − 3 = 0
                    // remaining, and the dialog is dismissed as Canceled.
                    if (viewState.value.remainingAttempts <= 0) {
                        onDismiss(RenderCompletionReason.Canceled)
                    }
                }
            }
        }
    }

    sealed interface Event {
        data class OnDismiss(val isSuccess: Boolean) : Event
    }

    class Factory(
        private val cl: PlayerGateCl,
        private val argument: Bundle?,
        private val config: PlayerGateConfig,
        private val listener: Listener? = null
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // From TIRAMISU on, the typed getSerializable overload is used. Older versions use the
            // untyped call with a safe cast, so a missing or wrong-typed value becomes null.
            val appView: AppView?
            val location: PlayerGateLocation?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appView = argument?.getSerializable(
                    "PlayerGateDialog_app_view",
                    AppView::class.java
                )

                location = argument?.getSerializable(
                    "PlayerGateDialog_player_gate_location",
                    PlayerGateLocation::class.java
                )
            } else {
                appView = argument?.getSerializable("PlayerGateDialog_app_view") as? AppView
                location =
                    argument?.getSerializable("PlayerGateDialog_player_gate_location") as? PlayerGateLocation
            }
            // The result is cast unchecked to T, so this always yields a PlayerGateViewModel
            // whatever modelClass is passed.
            return PlayerGateViewModel(config, cl, appView, location, listener) as T
        }
    }

    interface Listener {
        fun onBirthYearValidated(birthYear: Int)
        fun onDialogCanceled()
    }
}
