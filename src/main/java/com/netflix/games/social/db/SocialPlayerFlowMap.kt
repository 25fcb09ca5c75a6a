/*
 * Maps a flow of nullable player entries to nullable players through a per-collection wrapping
 * collector.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialPlayerFlowMap(
    private val flow: Flow<SocialPlayerEntry?>,
): Flow<SocialPlayer?> {

    override suspend fun collect(collector: FlowCollector<SocialPlayer?>) {
        // Each collect call gets a new wrapper around the given collector.
        flow.collect(SocialPlayerFlowCollector(collector))
    }
}
