package com.netflix.games.social

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.social.InGameSocialTesting.held
import com.netflix.games.social.InGameSocialTesting.panel
import com.netflix.games.social.InGameSocialTesting.settle
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.R
import gameserver.Social
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The player card the game opens through SocialApi.showSocialModal for a player the program holds
 * in its social database: it shows the player and its relationship, and its invite reaches the server,
 * after which the card shows the request as sent.
 */
@RunWith(AppStartTestRunner::class)
class InGameSocialCardTest {
    @Test
    fun playerCardShowsTheHeldPlayerAndSendsAnInvite() {
        val app = RuntimeEnvironment.getApplication()
        val me = held("player-mira", "Mira#2211", SocialRelationship.SUGGESTED)
        val card = panel { NetflixGames.getInstance().socialApi.showSocialModal("player-mira") }
        val shows = { texts(card.window.decorView) }
        settle(shows) { "Mira#2211" in shows() }
        assertTrue(shows().toString(), app.getString(R.string.social_player_card_send_request_header) in shows())
        click(card.window.decorView, app.getString(R.string.social_player_card_send_friend_request_cta_button))
        settle({ "${shows()} with the server's invitations ${Social.invitations.keys}" }) { Social.invitations.containsKey(me to "player-mira") }
        // The invite's loading ends: the card shows the request as sent.
        settle(shows) { app.getString(R.string.social_player_card_player_sent_request) in shows() }
    }
}
