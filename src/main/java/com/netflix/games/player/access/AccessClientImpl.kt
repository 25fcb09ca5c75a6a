package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Runs service work on this scope's context, Dispatchers.IO unless another is passed. Callback
 * results are always switched to Dispatchers.Main before delivery.
 */
internal class AccessClientImpl(
    val service: AccessService,
    override val logger: Logger,
    override val tag: String = "AccessClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable, AccessApi, CoroutineScope {
    private val mutex = Mutex()

    /** The service's access check, for the SDK's screens that re-check access (SdkBaseActivity.doCheckAuth). */
    fun accessChecker(): AccessService = service

    /**
     * Gets a player authorization code.
     *
     * @param callback Receives the player authorization code, or an error if it was not possible
     * to get one.
     */
    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        launch {
            val result = logError(service.getAuthorizationCode())
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    /**
     * Shows the Netflix access button in the top-right location.
     */
    override fun showNetflixAccessButton(activity: Activity) {
        this.showNetflixAccessButton(activity, Location.TopRight)
    }

    /**
     * Shows the Netflix access button.
     *
     * @param activity The Activity to show the button in
     * @param location Where the button will be placed on the screen
     */
    override fun showNetflixAccessButton(activity: Activity, location: Location) {
        // Runs synchronously on the caller's thread with no dispatcher switch, so call it from the
        // UI thread.
        service.showAccessButton(activity, location)
    }

    override fun presentUpgradeMembership() {
        // Unlike the other launches, this one runs on Dispatchers.Main, not the scope's default
        // context.
        launch(Dispatchers.Main) {
            service.presentUpgradeMembership()
        }
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        // Runs synchronously on the caller's thread, like showNetflixAccessButton.
        service.hideAccessButton(activity)
    }

    override fun registerEventHandler(handler: EventHandler) {
        service.registerEventHandler(handler)
    }

    /**
     * Retrieves the player access info.
     *
     * @param callback Receives the player access info
     */
    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        launch {
            val result = service.requestPlayerAccess(false)
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    @Deprecated(
        "Use requestPlayerAccess instead",
        ReplaceWith("requestPlayerAccess()")
    )
    override fun showNetflixAccessUIIfNecessary() {
        // Passes true where requestPlayerAccess passes false. The result is dropped and no
        // callback is invoked.
        launch {
            service.requestPlayerAccess(true)
        }
    }

    /**
     * Retrieves the player transfer info.
     *
     * @param callback Receives the player transfer info
     */
    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) {
        launch {
            val result = service.getPlayerTransferInfo()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun unregisterEventHandler(handler: EventHandler) {
        service.unregisterEventHandler(handler)
    }

    override fun showParentalGateModal(callback: Callback<ParentalGateResult>) {

        launch {
            val result = service.showParentalGate()

            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    /**
     * Suspends in the caller's coroutine, not this scope, so the caller's dispatcher and
     * cancellation apply.
     */
    suspend fun initialize() {
        service.initialize()
    }

    /**
     * Suspends in the caller's coroutine, like initialize.
     */
    suspend fun refresh() {
        service.refresh()
    }

    /** Checks the player's access now (headless CHECK_PLAYER_ACCESS); handlers hear the result. */
    suspend fun checkPlayerAccess() {
        service.requestPlayerAccess(false)
    }

    suspend fun resetLastPlayerAccess() = service.resetLastPlayerAccess()

    companion object

}
