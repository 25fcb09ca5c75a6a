/*
 * Logs uncaught exceptions from coroutines whose context holds this element, under a fixed debug
 * tag, without rethrowing them.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SocialUiExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception's message is logged, not its stack trace.
        Log.debugWithDetail("nf_socialUiAgentImpl", "SocialUiAgent Failed", exception.message)
    }
}
