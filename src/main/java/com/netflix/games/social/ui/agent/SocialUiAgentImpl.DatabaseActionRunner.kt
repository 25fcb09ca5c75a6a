package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

private class DatabaseActionRunner(
    private val action: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    private val collector: SocialUiAgentImpl,
    private val entry: SocialPlayerEntry,
) {
    /**
     * The database manager is read when invoked, not when constructed, then the action runs on the
     * stored entry.
     */
    suspend operator fun invoke() {
        val cache = collector.socialDatabaseManager
        action(cache, entry)
    }
}
