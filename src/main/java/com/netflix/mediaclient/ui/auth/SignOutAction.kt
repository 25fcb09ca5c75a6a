/*
 * Logs out through the repository; nothing is read from the call or passed back.
 */
package com.netflix.mediaclient.ui.auth

internal class SignOutAction(
    private val model: SdkAuthViewModel,
) {
    suspend fun run() {
        model.authRepository.logout()
    }
}
