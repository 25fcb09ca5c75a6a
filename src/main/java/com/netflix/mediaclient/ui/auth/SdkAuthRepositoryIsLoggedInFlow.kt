/*
 * Feeds GameUserManager login-state changes into a producer scope: a callback wrapping the scope
 * is registered once the manager is available, and it is unregistered when the flow closes.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.GameUserManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@Suppress("SuspendFunctionOnCoroutineScope")
internal suspend fun SdkAuthRepository.isLoggedInFlowBlock(scope: ProducerScope<Boolean>) {
    val listener = SdkAuthRepositoryIsLoggedInFlowCallback(scope)
    // Suspends until a manager is obtained; a null result leaves the listener unregistered, so
    // nothing is sent until the flow closes.
    val manager = waitForGameUserManager()
    manager?.addListener(listener)
    // Remove the listener when the flow is closed.
    scope.awaitClose {
        closeGameUserManagerListener(manager, listener)
    }
}

/**
 * Unregister the listener from the GameUserManager.
 */
private fun closeGameUserManagerListener(
    manager: GameUserManager?,
    listener: SdkAuthRepositoryIsLoggedInFlowCallback
) {
    Log.d("nf_SdkAuthRepository", "Closing flow, unregistering GameManager listener: ${manager != null}")
    manager?.removeListener(listener)
}
