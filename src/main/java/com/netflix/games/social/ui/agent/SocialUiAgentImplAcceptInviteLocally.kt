package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Stores the accepted invite of [friendIdentity] in the local database.
 */
internal suspend fun SocialUiAgentImpl.acceptInviteLocally(local: SocialDatabaseManager, friendIdentity: SocialPlayerEntry) {
    // Only updates the local database; acceptInviteOnServer sends the server request separately.
    local.acceptIncomingInvite(friendIdentity)
}
