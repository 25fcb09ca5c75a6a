/*
 * Continues a returning account's signup, keyed by the email, and passes the resulting status and
 * flow state to the view model.
 */
package com.netflix.mediaclient.ui.auth

internal class AccountFoundHandler(
    private val model: SdkAuthViewModel,
    private val email: String
) {
    suspend fun handle() {
        val result = model.repository.signupReturningAccountContinue(
            flowKey = email
        )
        model.handleStatus(
            status = result.status,
            flowState = result.flowState
        )
    }
}
