/*
 * A serializable record of a success flag and an optional subscription ID, which is null when
 * absent.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import kotlinx.serialization.Serializable

@Serializable
data class Topic(
    val success: Boolean,
    val subscriptionId: String? = null,
)
