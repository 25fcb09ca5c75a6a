package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.playeridentity.network.AutoHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * fetchAutoHandle suspends, so it must be called from a coroutine.
 */
internal interface AutoHandleAgent {
    suspend fun fetchAutoHandle(): AutoHandleRequest.Result

    fun reset()

    fun isEnabled(): Boolean

    fun onSetHandleResult(result: SetHandleRequest.Result)
}
