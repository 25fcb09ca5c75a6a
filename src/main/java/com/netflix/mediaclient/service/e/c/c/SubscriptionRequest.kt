/*
 * A serializable subscribe request that wraps a payload; category defaults to "nrts" and type
 * defaults to "subscribe".
 */
package com.netflix.mediaclient.service.e.c.c

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.netflix.mediaclient.service.nrts.impl.client.SubscriptionRequest")
data class SubscriptionRequest(
    val payload: Payload,
    val category: String = "nrts",
    val type: String = "subscribe"
)
