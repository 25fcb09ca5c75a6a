/*
 * Declares the data operations the identity screens rely on. Profiles come back through a
 * callback, while suggesting, checking and setting a handle are suspending calls. A pair of
 * methods reads and records whether the suggest-handle tooltip still needs showing.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest as SuggestedHandleRequest

interface IdentityRepository {
    fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit)
    suspend fun fetchSuggestedHandle(): SuggestedHandleRequest.Result
    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result
    suspend fun setHandle(handle: String): SetHandleRequest.Result
    fun shouldShowSuggestHandleTooltip(): Boolean
    fun suggestHandleTooltipShown()
}
