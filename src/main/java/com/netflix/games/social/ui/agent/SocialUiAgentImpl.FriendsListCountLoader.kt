package com.netflix.games.social.ui.agent

private class FriendsListCountLoader(private val collector: SocialUiAgentImpl) {
    /**
     * Null, not zero, when no config agent is set or fetchConfig returns null.
     */
    suspend operator fun invoke(): Int? {
        val sdkAgent = collector.sdkConfigAgent ?: return null
        val friendsListDiff = sdkAgent.fetchConfig()
        return friendsListDiff?.count()
    }
}
