/*
 * Holds the typed year, its validation display and the failure count; remainingAttempts is the
 * private limit minus failures, for example 3 − 1 = 2.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

data class PlayerGateViewState(
    private val maximumGateFailures: Int,
    val birthYear: String,
    val validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.None,
    val failedAttempts: Int = 0
) {
    val remainingAttempts get() = maximumGateFailures - failedAttempts
}
