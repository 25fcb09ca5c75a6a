package com.netflix.depp.impl.b

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/**
 * Cancels [job] when the effect is disposed.
 */
internal class JobHandle(
    private val job: Job
) : DisposableEffectResult {

    /**
     * Stops collection so action is not called after disposal.
     */
    override fun dispose() {
        job.cancel()
    }
}
