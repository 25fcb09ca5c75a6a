/*
 * Asks the repository whether the profile is ready to use and passes that boolean to onResult.
 */
package com.netflix.mediaclient.ui.auth

internal class ProfileReadyCheck(
    private val onResult: (ready: Boolean) -> Unit,
    private val model: SdkAuthViewModel,
) {
    suspend fun run() {
        val isReady = model.authRepository.isProfileReadyToUse()
        onResult(isReady)
    }
}
