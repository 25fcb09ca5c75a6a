package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.social.InGameSocialTesting.held
import com.netflix.games.social.InGameSocialTesting.panel
import com.netflix.games.social.InGameSocialTesting.settle
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.R
import gameserver.Social
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * SocialApi.showBlockPlayerModal opens the block confirmation for a friend the program holds; its
 * Block reaches the server, and the confirmation then closes.
 */
@RunWith(AppStartTestRunner::class)
class BlockPlayerModalTest {
    @Test
    fun blockModalBlocksThroughItsConfirmation() {
        val app = RuntimeEnvironment.getApplication()
        val me = held("player-tove", "Tove#7301", SocialRelationship.CONNECTED)
        val sheet = panel { NetflixGames.getInstance().socialApi.showBlockPlayerModal("player-tove") }
        val shows = { texts(sheet.window.decorView) }
        settle(shows) { app.getString(R.string.social_block_player_sheet_title) in shows() }
        click(sheet.window.decorView, app.getString(R.string.social_block))
        settle({ "${shows()} with the server's blocks ${Social.blocks.keys}" }) { Social.blocks.containsKey(me to "player-tove") }
        // The block's loading ends: the confirmation closes and the panel ends.
        settle(shows) { sheet.isFinishing }
    }
}
