/*
 * Coroutine exception handler for the fetch launched by AutoHandleAgentImpl, which logs any
 * uncaught failure under the agent's tag instead of passing it to the default handler.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.mediaclient.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class FetchHandleExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.error("nf_identity_autoHandle", "fetchSuggestedHandle failed: $exception")
    }
}
