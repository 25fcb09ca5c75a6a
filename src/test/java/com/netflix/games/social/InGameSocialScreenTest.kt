package com.netflix.games.social

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.player.profiles.Profile
import com.netflix.games.progression.ProgressionTesting
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.R
import gameserver.Social
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The in-game social panels the game opens through SocialApi for a player the program holds in its
 * social database: the player card (its invite reaching the server), the block confirmation (the
 * block reaching the server and the game's handler, then the panel closing) and the report sheet
 * (the reasons and details reaching the server).
 */
@RunWith(AppStartTestRunner::class)
class InGameSocialScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val heard = Collections.synchronizedList(ArrayList<String>())

    private fun held(player: String, handle: String, relationship: SocialRelationship): String {
        val me = ProgressionTesting.signIn().getCurrentPlayerId()!!
        NetflixGames.getInstance().socialApi.registerEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) {}
            override fun onFriendRemoved(profile: Profile) {}
            override fun onPresenceUpdated(info: PresenceInfo) {}
            override fun onBlockAdded(profile: Profile) { heard += "blocked ${profile.playerId}" }
            override fun onBlockRemoved(profile: Profile) {}
        })
        call {
            NetflixGames.getInstance().socialClient.socialDb().updateEntry(SocialPlayerEntry(
                me, player, handle, null, relationship, SocialNotificationState.NONE, PresenceStatus.OFFLINE, null, null, null, null))
        }
        return me
    }

    /** The panel the game's call started. */
    private fun panel(open: () -> Unit): Activity {
        open()
        var started: android.content.Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return Robolectric.buildActivity(InGameSocialActivity::class.java, started).setup().get()
    }

    private fun root(panel: Activity): View = panel.window.decorView

    @Test
    fun playerCardShowsTheHeldPlayerAndSendsAnInvite() {
        val me = held("player-mira", "Mira#2211", SocialRelationship.SUGGESTED)
        val card = panel { NetflixGames.getInstance().socialApi.showSocialModal("player-mira") }
        waitUntil { "Mira#2211" in texts(root(card)) }
        assertTrue(app.getString(R.string.social_player_card_send_request_header) in texts(root(card)))
        click(root(card), app.getString(R.string.social_player_card_send_friend_request_cta_button))
        waitUntil { app.getString(R.string.social_player_card_player_sent_request) in texts(root(card)) }
        assertTrue(Social.invitations.containsKey(me to "player-mira"))
    }

    @Test
    fun blockModalBlocksThroughItsConfirmation() {
        val me = held("player-tove", "Tove#7301", SocialRelationship.CONNECTED)
        val sheet = panel { NetflixGames.getInstance().socialApi.showBlockPlayerModal("player-tove") }
        waitUntil { app.getString(R.string.social_block_player_sheet_title) in texts(root(sheet)) }
        click(root(sheet), app.getString(R.string.social_block))
        waitUntil { sheet.isFinishing }
        assertTrue(Social.blocks.containsKey(me to "player-tove"))
        assertEquals(listOf("blocked player-tove"), heard.toList())
    }

    @Test
    fun reportModalSendsTheReasonsAndDetails() {
        held("player-oskar", "Oskar#0420", SocialRelationship.NONE)
        val sheet = panel { NetflixGames.getInstance().socialApi.showReportPlayerModal("player-oskar") }
        waitUntil { app.getString(R.string.social_reporting_sheet_title) in texts(root(sheet)) }
        click(root(sheet), app.getString(R.string.social_reporting_sheet_option_1_inappropriate_handle))
        nodes(root(sheet)).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rude name"))
        waitUntil { app.getString(R.string.social_action_report) in texts(root(sheet)) }
        click(root(sheet), app.getString(R.string.social_action_report))
        waitUntil { Social.reports.isNotEmpty() }
        assertTrue(Social.reports.single(), Social.reports.single().contains("rude name"))
    }
}
