package com.netflix.games.social.ui.c

/**
 * Runs the agent's refresh job
 */
internal class FriendsListCountRefresh(private val collector: SocialUiAgentImpl) {

    /**
     * Not suspending; the caller launches it on the agent's dispatcher.
     */
    fun run() {
        collector.refreshFriendsListCount()
    }
}
