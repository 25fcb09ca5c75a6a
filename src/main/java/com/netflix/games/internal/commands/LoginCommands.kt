/*
 * Runs four headless account commands received as broadcasts: login, logout, profile switch and
 * guest-account creation. Each command calls the matching UserAgent operation and answers with a
 * matching completion broadcast. onIntent passes each intent to handleCommand, which gets the
 * UserAgent from the platform and chooses a branch by the intent's action. Login is the only path
 * that waits for a second signal. After loginUser succeeds, a PlayerAccessWaiter registered with
 * the access API turns the ACCESS_GAINED event into the returned player id, and the whole login
 * runs inside a 20-second timeout. Guest creation replies from its own callback and does not echo
 * requestId.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import javax.security.auth.login.LoginException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Handles headless login, logout, profile-switch and guest-account broadcast commands.
 *
 * Commands handled:
 *   com.netflixgames.HEADLESS_LOGIN                → calls UserAgent.loginUser; sends com.netflixgames.HEADLESS_LOGIN_COMPLETE
 *   com.netflixgames.HEADLESS_LOGOUT               → calls UserAgent.logoutUser; sends com.netflixgames.HEADLESS_LOGOUT_COMPLETE
 *   com.netflixgames.HEADLESS_PROFILE_SWITCH       → calls UserAgent.selectProfile; sends com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE
 *   com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT → calls UserAgent.signupCreateGuestAccount; sends com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE
 */
object LoginCommands : BroadcastCommandHandler("nf_LoginCommands") {

    /**
     * Holds the outcome of selectProfile. playerId is the selected profile's ucid, and it can be
     * null even when success is true if the result carries no profile.
     */
    private data class ProfileSwitchResult(val success: Boolean, val playerId: String?)

    /**
     * Each action string gets its own IntentFilter, and the list is rebuilt on every read.
     */
    override val intentFilters: List<IntentFilter>
        get() = listOf(
            "com.netflixgames.HEADLESS_LOGIN",
            "com.netflixgames.HEADLESS_LOGOUT",
            "com.netflixgames.HEADLESS_PROFILE_SWITCH",
            "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"
        ).map { IntentFilter(it) }

    override suspend fun onIntent(context: Context, platform: NetflixPlatform, intent: Intent) {
        handleCommand(context, intent, platform)
    }

    private suspend fun switchProfile(
        agent: UserAgent,
        profileGuid: String,
        profilePin: String?
    ): ProfileSwitchResult {
        Log.i(tag(), "Switching to profile: $profileGuid")
        // Only StatusCode.OK counts as success. A failed switch is logged and still returned, so
        // the caller broadcasts success=false instead of throwing.
        val result = agent.selectProfile(profileGuid, profilePin)
        if (result.status.statusCode != StatusCode.OK) {
            Log.e(tag(), "Profile switch failed with ${result.status}")
        }
        return ProfileSwitchResult(result.status.statusCode == StatusCode.OK, result.profile?.getUcid())
    }

    /**
     * Bridges [EventHandler] callbacks into a suspending [awaitPlayerId] call.
     */
    class PlayerAccessWaiter : EventHandler {
        /**
         * The deferred settles once. Any ACCESS_GAINED event after the first leaves the value
         * unchanged.
         */
        private val playerId = CompletableDeferred<String>()

        suspend fun awaitPlayerId(): String = playerId.await()

        override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
            // Only ACCESS_GAINED settles the waiter. Any other event type leaves awaitPlayerId
            // suspended until the caller's timeout ends it.
            when (event.eventType()) {
                PlayerAccessEventType.ACCESS_GAINED -> {
                    val id = event.getCurrent()?.getPlayerId()
                    // A null id fails the deferred with LoginException, so awaitPlayerId throws
                    // instead of returning a value.
                    if (id != null) playerId.complete(id)
                    else playerId.completeExceptionally(LoginException("Access gained but got null playerId"))
                }
                else -> { }
            }
        }

        /**
         * Transfers and UI visibility have no effect on the waiter.
         */
        override fun onPlayerTransfer(transfer: PlayerTransferInfo) { }

        override fun onNetflixUiShown() { }

        override fun onNetflixUiHidden() { }
    }

    /**
     * Returns the player id once access is gained. It returns null if loginUser fails, if the
     * access event carries no id, or if 20_000 ms pass first.
     */
    private suspend fun headlessLogin(agent: UserAgent, email: String, password: String): String? {
        val waiter = PlayerAccessWaiter()
        return try {
            withTimeout(20_000) {
                // The waiter is registered before loginUser runs, so an ACCESS_GAINED event raised
                // during login reaches it.
                NetflixGames.getInstance().accessApi.registerEventHandler(waiter)

                val result = agent.loginUser(
                    LoginParams.NativeLoginParams(
                        email,
                        password,
                        autoProfileSelect = true
                    )
                )

                if (!result.status.isSucceeded) {
                    Log.w(tag(), "Headless login failed with ${result.status.statusCode}")
                    // This exits only the withTimeout block with null. The finally block below
                    // still unregisters the waiter.
                    return@withTimeout null
                }

                Log.i(tag(), "Headless login user complete with ${result.status}")
                Log.i(tag(), "Waiting for player access gained...")

                // Any exception from awaitPlayerId, such as the LoginException for a null id, is
                // logged and turned into a null ucid.
                val ucid = try {
                    val id = waiter.awaitPlayerId()
                    Log.i(tag(), "Player access gained with playerId $id")
                    id
                } catch (e: Exception) {
                    Log.i(tag(), "Headless login failed while waiting for access gained", e)
                    null
                }

                ucid
            }
        } catch (_: TimeoutCancellationException) {
            Log.w(tag(), "Headless login timed out after 20000ms")
            null
        } finally {
            // This runs on success, failure and timeout alike, so the waiter does not stay
            // registered with the access API.
            NetflixGames.getInstance().accessApi.unregisterEventHandler(waiter)
        }
    }

    private suspend fun handleCommand(context: Context, intent: Intent, platform: NetflixPlatform) {
        val requestId = intent.getStringExtra("requestId")
        // If the platform has no UserAgent, this throws before any action is checked, and no reply
        // is broadcast.
        val agent = requireNotNull(platform.agentProvider().getAgent(UserAgent::class.java))

        // An intent with no action returns silently. An action outside the four listed matches no
        // branch and also sends nothing.
        when (intent.action ?: return) {

            "com.netflixgames.HEADLESS_PROFILE_SWITCH" -> {
                val profileGuid = intent.getStringExtra("profileGuid")
                val profilePin = intent.getStringExtra("profilePin")
                // A missing profileGuid extra makes !! throw, so no completion broadcast is sent.
                // profilePin may be null.
                val result = switchProfile(agent, profileGuid!!, profilePin)
                context.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE").apply {
                    putExtra("success", result.success)
                    putExtra("requestId", requestId)
                    putExtra("ucid", result.playerId)
                })
            }

            "com.netflixgames.HEADLESS_LOGIN" -> {
                // As with profileGuid, a missing email or password throws here and no reply is
                // sent.
                val email = intent.getStringExtra("email")!!
                val password = intent.getStringExtra("password")!!
                val ucid = headlessLogin(agent, email, password)
                // Success depends only on getting an id. For example, loginUser can succeed but
                // the wait can time out, giving ucid null and success false.
                val success = ucid != null
                Log.i(tag(), "Headless login success: $success, sending broadcast")
                context.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN_COMPLETE").apply {
                    putExtra("success", success)
                    putExtra("requestId", requestId)
                    putExtra("ucid", ucid)
                })
            }

            "com.netflixgames.HEADLESS_LOGOUT" -> {
                // The logout reply carries only requestId, whatever the status, so receivers
                // cannot tell failure from success.
                val status = agent.logoutUser()
                Log.i(tag(), "Headless logout ended with $status")
                context.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT_COMPLETE").apply {
                    putExtra("requestId", requestId)
                })
            }

            "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT" -> {
                // The reply is sent later from this callback, not by handleCommand, and neither
                // outcome includes requestId.
                agent.signupCreateGuestAccount(object : UserAgent.NgpSignupStepCallback {
                    override fun onSuccess(state: SignupFlowState?) {
                        Log.i(tag(), "Headless guest creation complete")
                        context.sendBroadcast(Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE").apply {
                            putExtra("success", true)
                            // The ucid is read from the agent when the callback runs, not taken
                            // from the signup state.
                            putExtra("ucid", agent.getCurrentPlayerId())
                        })
                    }
                    override fun onFail(status: Status, state: SignupFlowState?) {
                        Log.i(tag(), "Headless guest creation failed")
                        context.sendBroadcast(Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE").apply {
                            putExtra("success", false)
                        })
                    }
                })
            }
        }
    }
}
