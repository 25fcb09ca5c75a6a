/*
 * Records a block of one player entry in the local social database, with no network request
 * involved.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal class BlockPlayerDbCoroutine {

    suspend operator fun invoke(database: SocialDatabaseManager, entry: SocialPlayerEntry) {
        database.blockPlayer(entry)
    }
}
