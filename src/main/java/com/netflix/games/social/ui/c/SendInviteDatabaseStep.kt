package com.netflix.games.social.ui.c

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal class SendInviteDatabaseStep {
    /**
     * Database step passed to runPlayerAction by SendInviteAction; stores the entry via invitePlayer.
     */
    suspend operator fun invoke(db: SocialDatabaseManager, entry: SocialPlayerEntry) {
        db.invitePlayer(entry)
    }
}
