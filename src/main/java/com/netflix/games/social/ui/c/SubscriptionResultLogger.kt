/*
 * Logs every subscribe result from the topic client at debug level, with the topic on success and
 * only the reason on failure.
 */
package com.netflix.games.social.ui.c

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.topics.SubscribeResult

import kotlinx.coroutines.flow.FlowCollector

internal val SubscriptionResultLogger = FlowCollector<SubscribeResult> {
    when (it) {
        is SubscribeResult.Success ->
            Log.d("nf_socialSubscriptionHandler", "Subscription successful! topic: ${it.topic}")
        is SubscribeResult.Failure ->
            Log.d("nf_socialSubscriptionHandler", "Subscription failed topic: ${it.reason}")
    }
}
