package com.netflix.nfgsdk.internal.sdknotification

import android.view.View
import android.widget.TextView
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.call
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.initialize
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.progression.achievements.ui.notifications.AchievementNotificationView
import com.netflix.nfgsdk.internal.sdknotification.core.SdkNotificationManager
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopup
import gameserver.Social
import ie.velnozo.puzzlegods.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-SDK notifications: GameFeaturesAgent's start ends at its hidden identity-agent lookup,
 * before its notifications step; that step, taken as the agent takes it, shows an unlock as a
 * popup on the game's activity through the notification agent, its manager and popup.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class SdkNotificationsTest {
    @Test
    fun theFeaturesStartStopsAtItsHiddenLookupAndItsNotificationStepShowsAnUnlockOnTheGame() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val userAgent = SignInTesting.userAgent()
        val features = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(GameFeaturesAgent::class.java))
        SignInTesting.await("the game features' start") { features.takeIf { it.isReady() } }
        assertFalse(SdkNotifications.isNotificationServiceRunning())

        val menuButton = checkNotNull(GameAppContext.getInstance(app).getUiApi()).getGamesMenuButtonInfoProvider()
        SdkNotificationManager(app).initialize(userAgent, menuButton, false)
        val profile = checkNotNull(signIn().getCurrentProfileGuid())
        val api = NetflixGames.getInstance().achievementApi
        assertEquals(Achievement("first_match", true), await<Achievement?> { done -> api.unlockAchievement("first_match", done) }.data)

        val popup = SignInTesting.await("the popup") { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && it is NotificationPopup } }
        val content = popup.contentView
        assertEquals("Achievement unlocked", content.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("First match", content.findViewById<TextView>(R.id.body).text.toString())
        content.performClick()
        assertEquals(AchievementsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Shown once: the unlock is marked as notified.
        val store = AchievementDatabaseManager(app)
        SignInTesting.await("the unlock marked as notified") {
            runBlocking { store.getEntriesFor(profile, listOf("first_match")) }.single().takeIf { it.state == AchievementState.UNLOCKED_NOTIFIED }
        }
    }
}

/** As [SdkNotificationsTest], in a process of its own: the popup's view slides in again while it slides out. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class SdkNotificationsSlideTest {
    @Test
    fun aSlideInThatCutsASlideOutShortLeavesThePopupShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = AchievementNotificationView(activity)
        view.animationOut(300, offset = -100)
        view.animationIn(300, offset = -100)
        assertEquals(View.VISIBLE, view.visibility)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, view.visibility)
    }
}

/** As [SdkNotificationsTest], in a process of its own (the platform is one per process): the step taken with social off, a profile change sets the notifications up again still without the social ones. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class SdkNotificationsWithSocialOffTest {
    @Test
    fun withSocialOffAtStartAProfileChangeLeavesFriendRequestsOutOfTheNotifications() {
        // On the server, Oskar has invited the second profile's player (taken back after).
        val me = "player-profile-2"
        Social.invitations["player-oskar" to me] = "2026-12-15T11:00:00.000Z"
        try {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val userAgent = SignInTesting.userAgent()
            val features = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(GameFeaturesAgent::class.java))
            SignInTesting.await("the game features' start") { features.takeIf { it.isReady() } }
            signIn()

            // The notification step, social off; then the player changes profile and the notifications are set up again.
            val menuButton = checkNotNull(GameAppContext.getInstance(app).getUiApi()).getGamesMenuButtonInfoProvider()
            SdkNotificationManager(app).initialize(userAgent, menuButton, false)
            assertTrue(call { userAgent.selectProfile("profile-2", null) }.status.isSuccess())
            assertEquals(me, userAgent.getCurrentPlayerId())

            // Oskar's friend request reaches the social database, waiting to be notified; then the player unlocks an achievement.
            val db = NetflixGames.getInstance().socialClient.socialDb()
            call {
                db.updateEntry(SocialPlayerEntry(me, "player-oskar", "Oskar#0420", null, SocialRelationship.INCOMING_INVITE,
                    SocialNotificationState.NOTIFY_ON_INCOMING_INVITE, PresenceStatus.OFFLINE, null, null, null, null))
            }
            val api = NetflixGames.getInstance().achievementApi
            assertEquals(Achievement("first_match", true), await<Achievement?> { done -> api.unlockAchievement("first_match", done) }.data)

            // The first in-SDK notification is the unlock, and the friend request is never notified.
            val popup = SignInTesting.await("the popup") { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && it is NotificationPopup } }
            assertEquals("Achievement unlocked", popup.contentView.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(SocialNotificationState.NOTIFY_ON_INCOMING_INVITE, call { db.getSocialPlayerEntry(me, "player-oskar") }?.notificationState)
        } finally {
            Social.invitations.remove("player-oskar" to me)
        }
    }
}
