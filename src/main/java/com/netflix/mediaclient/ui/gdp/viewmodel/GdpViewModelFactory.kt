/*
 * Builds GdpViewModel instances for ViewModelProvider, passing the repository, game id and
 * metadata UUID through unchanged and generating a fresh random sharedUUID on each create call.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo

import java.util.UUID

/**
 * Factory for creating [GdpViewModel] instances with the required
 * constructor parameters (discoveryRepo, gameId, uuids).
 */
class GdpViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any class GdpViewModel cannot be assigned to, so the
        // unchecked cast below only runs for compatible types.
        require(modelClass.isAssignableFrom(GdpViewModel::class.java)) {
            "Unknown ViewModel class"
        }
        @Suppress("UNCHECKED_CAST")
        return GdpViewModel(
            discoveryRepo = discoveryRepo,
            gameId = gameId,
            sharedUUID = UUID.randomUUID().toString(),
            sharedMetadataUUID = sharedMetadataUUID,
        ) as T
    }
}
