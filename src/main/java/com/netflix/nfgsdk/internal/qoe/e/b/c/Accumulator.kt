package com.netflix.nfgsdk.internal.qoe.e.b.c

/** Type of the accumulators that collect performance samples; it adds no members of its own. */
internal interface Accumulator
