package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.allocation.AllocationSync

/** SyntheticAllocationAgent's names for the allocation request and the agent's client context. */
internal suspend fun AllocationSync.allocate() = fetchSyntheticAllocations()

internal fun BaseAgent.getClientContext(): PlatformClientContext = clientContext
