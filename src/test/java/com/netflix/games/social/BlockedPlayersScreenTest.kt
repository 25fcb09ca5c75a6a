package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting
import gameserver.GameServer
import gameserver.Social
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The blocked players as the game menu opens them (BlockedPlayersLauncher). The server answers the
 * blocks, but the playerFields adapter hides the player id's field name (README: hidden strings), so
 * the list cannot be read and the screen shows its error dialog.
 */
@RunWith(AppStartTestRunner::class)
class BlockedPlayersScreenTest {
    @Test
    fun unreadableListShowsTheErrorDialog() {
        val me = ProgressionTesting.signIn().getCurrentPlayerId()!!
        Social.blocks[me to "player-mira"] = "2026-12-15T11:00:00.000Z"
        val app = RuntimeEnvironment.getApplication()
        BlockedPlayersLauncher.openBlockedPlayers(app)
        val screen = Robolectric.buildActivity(BlockedPlayersActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertErrorDialogClosesScreen(screen)
        assertTrue(GameServer.received.contains("NgpPlayerPrivacyBlocks"))
    }
}
