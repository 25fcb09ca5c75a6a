package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the available friends count while a profile is active, or 0 when there is none.
 */
internal class AvailableFriendsCountFlow(private val viewModel: MenuSettingsViewModel) {
    /**
     * With no active profile the collector gets a single 0 and returns; otherwise emitAll relays
     * the repository flow until it completes.
     */
    suspend fun emitFriendsCount(
        collector: FlowCollector<Int>,
        activeProfile: UserProfile?,
    ) {
        val source: Flow<Int> = when {
            activeProfile != null -> viewModel.profileRepository.availableFriendsCountFlow()

            else -> flowOf(0)
        }
        collector.emitAll(source)
    }
}
