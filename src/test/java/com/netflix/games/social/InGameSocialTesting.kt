package com.netflix.games.social

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import com.netflix.games.NetflixGames
import com.netflix.games.player.profiles.Profile
import com.netflix.games.progression.ProgressionTesting
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import gameserver.Social
import java.util.Collections
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-game social panels' tests: a player the program holds, the panel the game opens, a bounded wait. */
internal object InGameSocialTesting {
    val heard: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** Signs in, listens as the game does, and stores [player] in the social database; the signed-in player's id. */
    fun held(player: String, handle: String, relationship: SocialRelationship): String {
        // Each of the server's lists holds someone, so that the social UI agent's refresh of the lists
        // at sign-in stops on the hidden playerFields and leaves the social database as it is.
        val me = "player-profile-1"
        Social.directory += listOf("player-ada" to "Ada#1815", "player-nils" to "Nils#4242")
        Social.friends.getOrPut(me) { HashSet() }.add("player-ada")
        Social.invitations["player-ada" to me] = "2026-12-15T11:00:00.000Z"
        Social.blocks[me to "player-nils"] = "2026-12-15T11:00:00.000Z"
        check(me == ProgressionTesting.signIn().getCurrentPlayerId())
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

    /** The panel the game's call [open] started. */
    fun panel(open: () -> Unit): Activity {
        open()
        var started: Intent? = null
        settle { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        return Robolectric.buildActivity(InGameSocialActivity::class.java, started).setup().get()
    }

    /**
     * Moves the clock a frame on and runs the main looper's due tasks one at a time until
     * [condition], for at most 20 s: a button's spinner animates frame after frame at the same clock
     * time, so idling never ends while it shows, and delayed tasks wait for the clock.
     */
    fun settle(shows: () -> Any? = { null }, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out; showing ${shows()}" }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            repeat(50) { if (!looper.isIdle) looper.runOneTask() }
            Thread.sleep(5)
        }
    }
}
