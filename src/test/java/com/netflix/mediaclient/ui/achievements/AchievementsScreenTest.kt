/*
 * Opens the achievements screen under Robolectric and reads its two RecyclerViews and their texts.
 * The cases are after one unlock, through the achievements API's panel, and while offline. The
 * tests wait by idling the main looper and sleeping until a deadline. The screen is measured and
 * laid out before its rows' texts are read.
 */
package com.netflix.mediaclient.ui.achievements

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.nfgsdk.R
import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The achievements screen, opened through its own start call after the player unlocked one of the
 * stand-in's three achievements: the count, and the unlocked and locked lists read off the screen.
 */
@RunWith(AppStartTestRunner::class)
class AchievementsScreenTest {
    /**
     * Collects the text of every TextView under this view, depth-first in child order. Other leaf
     * views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun listsUnlockedAndLockedAchievementsWithTheirCount() {
        signIn()
        // Unlocking first_match before the screen opens is what makes the count "1 of 3".
        await<Achievement?> { done -> NetflixGames.getInstance().achievementApi.unlockAchievement("first_match", done) }

        val app = RuntimeEnvironment.getApplication()
        AchievementsActivity.startAchievementsActivity(app, null, true, NetflixActivitySessionKeyGenerator.generate("achievements"))
        // The activity is built from the intent that startAchievementsActivity recorded on the
        // shadow application, so the screen gets the extras that call set.
        val activity = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = activity.window.decorView
        val unlocked = screen.findViewById<RecyclerView>(R.id.unlocked_achievements_recycler_view)
        val locked = screen.findViewById<RecyclerView>(R.id.locked_achievements_recycler_view)
        val deadline = System.currentTimeMillis() + 15_000
        // Waits until the two lists hold three items together, or until 15 s pass. The assertions
        // run either way.
        while ((unlocked.adapter?.itemCount ?: 0) + (locked.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The screen is measured at 1280 wide and laid out so that the lists bind their rows;
        // texts() only sees attached children.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        screen.layout(0, 0, 1280, screen.measuredHeight)

        assertEquals("1 of 3 unlocked", screen.findViewById<TextView>(R.id.achievement_count).text.toString())
        // The first two non-empty texts of the unlocked list are the title and description of its
        // single achievement.
        assertEquals(listOf("First match", "Matched three gems"), unlocked.texts().filter { it.isNotEmpty() }.take(2))
        assertEquals(1, unlocked.adapter!!.itemCount)
        // The hidden one shows neither its title nor its description while locked.
        assertEquals(
            listOf("Combo master", "Chain five combos", "Locked", "Hidden achievement", "Keep playing to reveal this achievement."),
            locked.texts().filter { it.isNotEmpty() }
        )
    }

    @Test
    fun thePanelOpensTheScreenWhichClosesCleanly() {
        signIn()
        // Achievements are loaded first, so the panel opens on fetched data.
        await<List<Achievement?>?> { done -> NetflixGames.getInstance().achievementApi.getAchievements(done) }
        val app = RuntimeEnvironment.getApplication()
        NetflixGames.getInstance().achievementApi.showAchievementsPanel()
        var started: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + 15_000
        // The panel starts the activity asynchronously. This loop idles until the shadow
        // application records a started intent, and it shares its 15 s deadline with the next
        // wait.
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals(AchievementsActivity::class.java.name, started?.component?.className)

        val screen = Robolectric.buildActivity(AchievementsActivity::class.java, started).setup()
        val locked = screen.get().window.decorView.findViewById<RecyclerView>(R.id.locked_achievements_recycler_view)
        // Closing is tested only after the locked list has items, so its rows are bound when the
        // screen goes away.
        while ((locked.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        screen.pause().stop().destroy()
        // The lists drop their cards (unbinding their images) two seconds after the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(screen.get().isDestroyed)
    }

    @Test
    fun offlineShowsTheOfflineNoteAndEndsLoading() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is removed before the screen starts, so its first load sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        AchievementsActivity.startAchievementsActivity(app, null, true, NetflixActivitySessionKeyGenerator.generate("achievements"))
        val activity = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A single idle must be enough for the offline state to show.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView

        // Offline ends the loading state even though no list has arrived.
        assertTrue(screen.findViewById<View>(R.id.offline_group).visibility == View.VISIBLE)
        assertFalse(screen.findViewById<View>(R.id.loading_view).visibility == View.VISIBLE)
    }
}
