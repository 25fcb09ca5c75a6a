/*
 * The serializable shape of a subscription response. Every field has no default, so each must be
 * present when decoding.
 */
package com.netflix.mediaclient.service.e.c.d

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.netflix.mediaclient.service.nrts.impl.event.SubscribeResponseData")
data class SubscribeResponseData(
    val category: String,
    val type: String,
    val operationId: String,
    val topics: List<SubscribedTopic>
)
