/*
 * Submits the account confirmation for source and fields through the repository, then passes the
 * result's status and flow state to the view model.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

internal class ConfirmTrialAction(
    private val model: SdkAuthViewModel,
    private val source: String,
    private val fields: NGPSignupAccountConfirmInputFields,
) {
    suspend fun run() {
        val result = model.authRepository.signupAccountConfirm(source, fields)
        model.handleConfirmTrialResponse(result.status, result.flowState)
    }
}
