/*
 * Adds synthetic test allocations to the logging context as a JSON object mapping each test id
 * string to its cell.
 */
package com.netflix.nfgsdk.internal.allocation

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation

import org.json.JSONObject

object SyntheticAllocationLogger {
    @JvmStatic
    fun logAllocations(allocations: List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>) {
        // With duplicate test ids, the last cell wins.
        val toMap = allocations.map { it.testId.toString() to it.cell }.toMap()
        Logger.addContext(TestAllocations(JSONObject(toMap)))
    }
}
