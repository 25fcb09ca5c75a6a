/*
 * Logs in through the repository and hands the outcome to LoginResultAction.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.user.LoginParams
import kotlinx.coroutines.withContext

internal class LoginAction(
    private val model: SdkAuthViewModel,
    private val params: LoginParams,
) {
    suspend fun run() {
        val fetch = model.authRepository.login(params)
        // Only the result handling switches to backgroundContext; the login call itself runs in
        // the caller's context.
        withContext(model.backgroundContext) {
            LoginResultAction(model, fetch.status, fetch.flowState).run()
        }
    }
}
