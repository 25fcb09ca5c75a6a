package com.netflix.games.social.ui.c

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal class ReaderReportCoroutine {
    /**
     * Same shape as SendInviteDatabaseStep, but stores the entry via reportPlayer.
     */
    suspend operator fun invoke(db: SocialDatabaseManager, entry: SocialPlayerEntry) {
        db.reportPlayer(entry)
    }
}
