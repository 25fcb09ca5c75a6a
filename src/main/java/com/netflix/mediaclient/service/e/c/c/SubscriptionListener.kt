package com.netflix.mediaclient.service.e.c.c

import com.netflix.mediaclient.service.e.c.d.SubscribeResponseData
import com.netflix.mediaclient.service.nrts.impl.state.SubscriptionStateManager

/** Gets the parsed NRTS messages: subscription responses, and (as the state manager) data events. */
interface SubscriptionListener : SubscriptionStateManager {
    fun onSubscriptionResponse(response: SubscribeResponseData)
}
