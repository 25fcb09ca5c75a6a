package com.netflix.fcm

import com.netflix.games.messaging.push.PermissionProvider
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Called each time the application comes to the foreground. Requests the latest push token
 * from [agent] and publishes it to [tokenFlow], then publishes the current notification
 * permission state to [permissionFlow].
 */
class ForegroundCollector(
    private val agent: MessagingOnboardingAgent,
    private val tokenFlow: MutableStateFlow<String?>,
    private val permissionFlow: MutableStateFlow<Boolean>,
    private val permissionProvider: PermissionProvider,
) : FlowCollector<Boolean> {
    /**
     * Publishes the token before the permission. A null token from a failed request is filtered
     * out downstream, so the last delivered token stays in effect.
     */
    override suspend fun emit(value: Boolean) {
        Log.d("nf_MessagingOnboardingAgent", "applicationVisibility changed onForeground=$value")
        val token = agent.requestPushToken()
        tokenFlow.emit(token)
        permissionFlow.emit(permissionProvider.isGranted())
    }
}
