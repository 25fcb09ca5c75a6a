package com.netflix.games.progression

import android.os.Looper
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams.NativeLoginParams
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Shared steps of the progression tests: sign in as the stand-in's account, wait for a callback. */
object ProgressionTesting {
    /**
     * Signs in with the game-server stand-in's account (gameserver.Accounts) and selects its first
     * profile: done once the login (with its profile switch) has ended and the profile is ready to use.
     */
    fun signIn(): UserAgent {
        NetflixGames.getInstance()
        val started = waitFor { NetflixPlatformProvider.netflixPlatform?.status() }
        check(started?.isSuccess() == true) { "the platform's start ended with $started" }
        val userAgent = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java))
        if (!userAgent.isProfileReadyToUse()) {
            val login = NativeLoginParams("player@games.example", "puzzle-gods", autoProfileSelect = true)
            var ended: Boolean? = null
            Thread { runBlocking { userAgent.loginUser(login) }; ended = true }.start()
            waitFor { ended }
            // The user agent posts its sign-in to its listeners on the main thread: delivered now, as on a
            // device, and not to a service that a later step creates.
            shadowOf(Looper.getMainLooper()).idle()
        }
        check(userAgent.isProfileReadyToUse()) { "no profile signed in" }
        return userAgent
    }

    /** Waits (running the main looper) up to 20 s for [value] to give non-null. */
    private fun <T : Any> waitFor(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return null
    }

    /** Runs [call] and waits (running the main looper) for the result it delivers. */
    fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        val deadline = System.currentTimeMillis() + 15_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return checkNotNull(result) { "no result" }
    }
}
