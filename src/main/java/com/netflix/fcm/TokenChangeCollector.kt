/*
 * Unpacks each (token, permission, logged-in) triple from the debounced flow built in
 * MessagingOnboardingAgent.startListening, logs it, and passes the three values in that order to
 * TokenChangeListener.onTokenChanged.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.TokenChangeListener
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector

class TokenChangeCollector(
    private val listener: TokenChangeListener,
) : FlowCollector<Triple<String, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<String, Boolean, Boolean>) {
        val token = value.first
        val permission = value.second
        val isLoggedIn = value.third

        Log.d("nf_MessagingOnboardingAgent", "Token=$token, permission=$permission, isLoggedIn=$isLoggedIn")
        listener.onTokenChanged(token, permission, isLoggedIn)
    }
}
