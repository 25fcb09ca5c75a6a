/*
 * Converts each nullable player entry from a by-handle lookup into a player for the downstream
 * collector.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

class SocialPlayerByHandleFlowCollector (
    private val collector: FlowCollector<SocialPlayer?>,
) : FlowCollector<SocialPlayerEntry?> {

    override suspend fun emit(value: SocialPlayerEntry?) {
        // A null entry is passed on as null, not skipped.
        collector.emit(value?.toSocialPlayer())
    }
}
