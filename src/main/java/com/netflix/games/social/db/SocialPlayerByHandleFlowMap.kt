/*
 * Exposes a flow of nullable player entries as a flow of players by wrapping each downstream
 * collector.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialPlayerByHandleFlowMap(
    private val flow: Flow<SocialPlayerEntry?>,
): Flow<SocialPlayer?> {

    override suspend fun collect(collector: FlowCollector<SocialPlayer?>) {
        // Conversion happens inside the collector, once per emitted entry, while the upstream is
        // collected.
        flow.collect(SocialPlayerByHandleFlowCollector(collector))
    }
}
