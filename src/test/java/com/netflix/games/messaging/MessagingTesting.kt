package com.netflix.games.messaging

import android.os.Looper
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import gameserver.Accounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Shared steps of the messaging tests: run the main looper until something holds, sign in. */
object MessagingTesting {
    /** Runs the main looper until [check] gives a value (at most [timeoutMs]). */
    fun <T : Any> until(what: String, timeoutMs: Long = 20_000, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The platform's user agent, once it is ready. */
    fun userAgent(): UserAgent {
        NetflixGames.getInstance()
        return until("the user agent") {
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)
                ?.takeIf { it.isReady() }
        }
    }

    /** Signs in with the game-server stand-in's account, as the sign-in screen does, and selects its first profile. */
    fun signIn(): UserAgent {
        val userAgent = userAgent()
        if (!userAgent.isCurrentProfileActivated()) {
            var outcome: Result<UserAgent.LoginResult>? = null
            CoroutineScope(Dispatchers.IO).launch {
                outcome = runCatching {
                    userAgent.loginUser(LoginParams.NativeLoginParams(Accounts.EMAIL, Accounts.PASSWORD, autoProfileSelect = true))
                }
            }
            val result = until("the login") { outcome }.getOrThrow()
            check(result.status.isSuccess()) { "login failed: ${result.status}" }
        }
        until("an activated profile") { userAgent.isCurrentProfileActivated().takeIf { it } }
        return userAgent
    }

    /** Runs [call] and waits (running the main looper) for the result it delivers. */
    fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        return until("the result") { result }
    }
}
