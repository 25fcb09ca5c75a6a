/*
 * Collects the repository's logged-in status with the upstream flow run on the main dispatcher and
 * equal consecutive values dropped, so the collector sees only changes.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal class LoggedInStatusCollector(
    private val model: SdkAuthViewModel
) {
    suspend fun collect() {
        model.repository.loggedInsStatusFlow()
            .flowOn(Dispatchers.Main)
            .distinctUntilChanged()
            .collect(LoggedInStatusFlowCollector(model))
    }
}
