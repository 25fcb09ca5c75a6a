/*
 * Starts two refreshes in the given scope for each emitted value and waits on neither: a
 * friends-list count on the agent's dispatcher, and an "appForeground" refresh on the scope's own
 * context.
 */
package com.netflix.games.social.ui.c

import com.netflix.mediaclient.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects on foreground and kicks off the refresh jobs
 */
internal class ForegroundCollector(
    private val scope: CoroutineScope,
    private val collector: SocialUiAgentImpl
) : FlowCollector<Boolean> {

    /**
     * The value is not read, so every emission starts both refreshes.
     */
    override suspend fun emit(foreground: Boolean) {

        Log.d("nf_socialUiAgentImpl", "App is in foreground - refresh social")

        scope.launch(collector.dispatcher) {
            FriendsListCountRefresh(collector).run()
        }

        scope.launch {
            AppForegroundRefresh(collector).run()
        }
    }
}
