/*
 * Runs the game's main activity under Robolectric, signs a profile in, and unlocks first_match
 * through the achievement API. It then waits for the application's latest popup window to show and
 * checks its title and body text. It also waits until the stored entry for the achievement reaches
 * UNLOCKED_NOTIFIED, and clicks the popup to check which activity starts next. The Config
 * instruments the listed packages and shadows the listed native classes, so the activity can be
 * built in the test.
 */
package com.netflix.nfgsdk.internal.achievements.notifications

import android.view.View
import android.widget.TextView
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.MessagingTesting.until
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import ie.velnozo.puzzlegods.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The achievement unlock popup: an unlock through the game's API shows it on the game's activity, once. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class AchievementNotificationsTest {
    @Test
    fun anUnlockShowsItsPopupOnTheGameAndATapOpensTheAchievements() {
        // setup() takes the activity through create, start and resume, so it is on screen when the
        // popup appears.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // checkNotNull fails the test at once if sign-in leaves no current profile GUID.
        val profile = checkNotNull(signIn().getCurrentProfileGuid())
        val api = NetflixGames.getInstance().achievementApi

        // await passes a completion callback to unlockAchievement and yields its result, whose
        // data must equal Achievement("first_match", true).
        assertEquals(Achievement("first_match", true), await<Achievement?> { done -> api.unlockAchievement("first_match", done) }.data)

        // The lambda yields null while the latest popup is absent or hidden, and until waits for a
        // non-null value, so contentView is read from a showing popup.
        val popup = until("the popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        val content = popup.contentView
        assertEquals("Achievement unlocked", content.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("First match", content.findViewById<TextView>(R.id.body).text.toString())
        // Shown once: the unlock is marked as notified.
        val store = AchievementDatabaseManager(RuntimeEnvironment.getApplication())
        // The state change may land after the popup shows, so it is awaited too; the database read
        // runs inside runBlocking.
        until("the unlock marked as notified") {
            runBlocking { store.getEntriesFor(profile, listOf("first_match")) }.single().takeIf { it.state == AchievementState.UNLOCKED_NOTIFIED }
        }

        (content.findViewById<View>(R.id.body).parent.parent as View).performClick()
        // After a click on the body view's grandparent, the activity's shadow must report
        // AchievementsActivity as the next activity started.
        assertEquals(AchievementsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
