package com.netflix.games.player.access

import android.os.Looper
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import org.cocos2dx.lib.NativeGameLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The game shell's packages instrumented and its natives bound, as ie/velnozo/robolectric.properties does for the shell's tests. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class PlayerAccessTest {
    /** Runs the main looper until the game heard onAuthStatusChanged. */
    private fun awaitAuthStatus(): NativeGameLibrary.Call {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            NativeGameLibrary.calls().firstOrNull { it.function == "onAuthStatusChanged" }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the game never heard onAuthStatusChanged: " + NativeGameLibrary.calls())
    }

    @Test
    fun signedOutAccessCheckStartsTheSignInScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        NativeGameLibrary.clear()

        NetflixSDKWrapper.static_checkUserAuth()

        // No SSO token on the device: the sign-in screen starts (AccessServiceImpl's login flow).
        val intent = SignInTesting.await("the sign-in screen's start") { SignInTesting.nextStartedActivity() }
        assertEquals("com.netflix.mediaclient.ui.auth.SdkAuthActivity", intent.component!!.className)
        assertNotNull(intent.getStringExtra("netflixActivitySessionKey"))
        // Closed without signing in, the request ends and the game hears "no profile".
        Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().apply { get().finish() }.destroy()
        assertEquals(listOf("", ""), awaitAuthStatus().args)
    }
}
