/*
 * Forwards nullable player entries downstream as players, converting each one as it arrives.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

class SocialPlayerFlowCollector(
    private val collector: FlowCollector<SocialPlayer?>,
) : FlowCollector<SocialPlayerEntry?> {

    override suspend fun emit(value: SocialPlayerEntry?) {
        // Null stays null, so downstream still sees a missing player.
        collector.emit(value?.toSocialPlayer())
    }
}
