package com.netflix.nfgsdk.internal.allocation

/** The synthetic allocation request, as SyntheticAllocationAgent names it. */
internal typealias SyntheticAllocator = AllocationSync
