package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.MessagingTesting
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import gameserver.Social
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The social UI agent as the program starts it (with the social client, on the game's first social
 * call): it loads the current player's friends count and follows the connection status.
 */
@RunWith(AppStartTestRunner::class)
class SocialUiAgentTest {
    @Test
    fun friendsCountAndConnectionStatusAtStart() {
        // Tove is a friend on the server (the agent's refresh of the list stops on the hidden
        // playerFields) and in the social database.
        val me = checkNotNull(MessagingTesting.signIn().getCurrentPlayerId())
        Social.friends.getOrPut(me) { HashSet() }.add("player-tove")
        Social.friends.getOrPut("player-tove") { HashSet() }.add(me)
        call {
            NetflixGames.getInstance().socialClient.socialDb().updateEntry(SocialPlayerEntry(me, "player-tove", "Tove#7301",
                null, SocialRelationship.CONNECTED, SocialNotificationState.NONE, PresenceStatus.OFFLINE, null, null, null, null))
        }

        NetflixGames.getInstance().socialApi
        val agent = NetflixGames.getInstance().socialUiAgent
        assertEquals(1, MessagingTesting.until("the friends count") { agent.friendsListCount })
        MessagingTesting.until("the connection") { agent.isConnected.takeIf { it } }

        // The device goes offline.
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        MessagingTesting.until("the disconnection") { agent.isConnected.takeIf { !it } }
    }
}
