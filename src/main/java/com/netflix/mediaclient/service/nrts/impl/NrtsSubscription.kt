package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsMessage
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Keeps data for a subscription started on behalf of the application
 *
 */
internal data class NrtsSubscription(
    val topic: NrtsTopic,
    val flow: MutableSharedFlow<NrtsMessage>,
    val countJob: Job,
)
