/*
 * Hooks for received events, missing messages and parse failures. Each defaults to a no-op, so
 * implementers override only what they need.
 */
package com.netflix.mediaclient.service.nrts.impl.log

import com.netflix.mediaclient.service.nrts.model.NrtsEvent

interface EventLogger {
    fun onEventReceived(event: NrtsEvent) {}
    fun onMissingMessages(subscriptionId: String) {}
    fun onParseFailure(subscriptionId: String, cause: Throwable) {}
}
