/*
 * A non-suspending step that passes a login status and possibly null flow state to the view
 * model's login response handler.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

internal class LoginResultAction(
    private val model: SdkAuthViewModel,
    private val status: Status,
    private val flowState: SignupFlowState?,
) {
    fun run() {
        model.handleLoginResponse(status, flowState)
    }
}
