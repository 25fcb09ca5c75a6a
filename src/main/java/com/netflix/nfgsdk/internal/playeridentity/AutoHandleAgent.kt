package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest as AutoHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * fetchAutoHandle suspends, so it must be called from a coroutine.
 */
internal interface AutoHandleAgent {
    suspend fun fetchSuggestedHandle(): AutoHandleRequest.Result

    fun suggestHandleTooltipShown()

    fun shouldShowHandleTooltip(): Boolean

    fun onSetHandleResult(result: SetHandleRequest.Result)

    // Sign-in and guest account creation ask for a handle and report its setting under these names.
    suspend fun suggestHandle(): AutoHandleRequest.Result = fetchSuggestedHandle()

    fun reportSetHandleResult(result: SetHandleRequest.Result) = onSetHandleResult(result)
}
