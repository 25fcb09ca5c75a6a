package com.netflix.mediaclient.ui.profiles_gate

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.mediaclient.service.user.LoginParams.NativeLoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.R
import gameserver.Accounts
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Shared steps of the sign-in screens' tests. */
object SignInTesting {
    /** Waits (running the main looper, its clock moving) up to 20 s for [value] to give non-null. */
    fun <T : Any> await(what: String, value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The started platform's user agent. */
    fun userAgent(): UserAgent {
        NetflixGames.getInstance()
        await("the platform's start") { NetflixPlatformProvider.netflixPlatform?.status() }
        return checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java))
    }

    /**
     * Signs in to the stand-in's account without choosing a profile; the sign-in the user agent posts to its
     * listeners on the main thread is delivered before it returns, as on a device.
     */
    fun signInWithoutProfile(userAgent: UserAgent): UserAgent.LoginResult {
        var login: UserAgent.LoginResult? = null
        Thread { login = runBlocking { userAgent.loginUser(NativeLoginParams(Accounts.EMAIL, Accounts.PASSWORD)) } }.start()
        return await("the login") { login }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The SDK's application: the screens the SDK starts are recorded by its instrumentation. */
    fun sdkApplication(): Application =
        PlatformClientContextProvider.getPlatformClientContext().getContext().applicationContext as Application

    /** The next screen the SDK started from its application context, or null. */
    fun nextStartedActivity(): Intent? {
        val thread = ReflectionHelpers.getField<Any>(sdkApplication().baseContext, "mMainThread")
        val instrumentation = shadowOf(ReflectionHelpers.callInstanceMethod<android.app.Instrumentation>(thread, "getInstrumentation"))
        return ReflectionHelpers.callInstanceMethod<Intent?>(instrumentation, "getNextStartedActivity")
    }

    /** The profile cards the gate shows. */
    fun profileCards(gate: ProfilesGateActivity): List<ProfileView> {
        val container = gate.findViewById<View>(R.id.constraintLayoutRoot) as ViewGroup
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<ProfileView>()
    }
}
