/*
 * Agent that, when initialized, starts a synthetic allocation on the IO dispatcher using the
 * platform context and GraphQL client, then reports an OK status.
 */
package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.allocation.SyntheticAllocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyntheticAllocationAgent(
    context: PlatformClientContext,
    dependencies: List<String>,
    cl: ClLogger,
) : BaseAgent(context, dependencies, cl) {
    override fun getAgentName(): String {
        return "SyntheticAllocationAgent"
    }

    override fun doInit() {
        // Allocation runs in the background; init completes without waiting for it.
        launch(Dispatchers.IO) {
            try {
                Log.d(TAG, "Performing synthetic allocation")
                // A new SyntheticAllocator is built on each init from the Android context held in
                // the platform client context.
                val uint = SyntheticAllocator(
                    getClientContext().getContext(),
                    getGraphQLRepository()
                ).allocate()
            } catch (e: Exception) {
                // Exceptions are caught and logged here, so a failing allocation does not end the
                // coroutine with an error and does not change the OK status passed below.
                Log.e(TAG, e, "Synthetic allocation failed")
            }
        }

        initCompleted(CommonStatus.OK)
    }

    companion object {
        private const val TAG = "nf_synthetic_allocation"
    }
}
