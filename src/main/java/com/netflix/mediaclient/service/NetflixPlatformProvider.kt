/*
 * Creates and keeps the process's only NetflixPlatformImpl and gives access to it. Creation, reads
 * and listener registration share this object's lock. waitForAgent turns listener registration
 * into a suspending call. When no platform exists, the listener is told it failed instead of
 * waiting.
 */
package com.netflix.mediaclient.service

import com.netflix.cl.model.game.GameSdkType
import com.netflix.games.GameSdkPlatform
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.session.GameSession
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the single [NetflixPlatform] instance of the process.
 */
object NetflixPlatformProvider {

    /**
     * Stays null until the first getOrCreateNetflixPlatform call. Only this object can set it.
     */
    var netflixPlatformProperty: NetflixPlatformImpl? = null
        private set

    @Synchronized
    fun getOrCreateNetflixPlatform(
        clientContext: PlatformClientContext,
        clLogger: ClLogger = ClLoggerImpl(),
    ): NetflixPlatform {
        // Because the method holds the lock, two threads calling at once still create only one
        // platform. Later calls ignore their arguments and return the existing one.
        return netflixPlatformProperty ?: createPlatform(clientContext, clLogger)
    }

    @Synchronized
    private fun createPlatform(
        clientContext: PlatformClientContext,
        clLogger: ClLogger
    ): NetflixPlatform {
        val netflixPlatform =
            NetflixPlatformFactory.createNetflixPlatform(clientContext, clLogger)
        // Stored before returning, so later calls and readers see this same instance.
        netflixPlatformProperty = netflixPlatform
        return netflixPlatform as NetflixPlatform
    }

    val netflixPlatform: NetflixPlatform?
        @Synchronized
        get() {
            return netflixPlatformProperty
        }


    /**
     * Without a platform, onFailed is called at once on the caller's thread, not queued.
     */
    @Synchronized
    fun <T : Agent?> registerAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        if (netflixPlatformProperty != null) {
            netflixPlatformProperty!!.addAgentReadyListener(clazz, listener)
        } else listener.onFailed()
    }

    /**
     * Resumes with the agent when it is ready, or with null when it fails or there is no platform.
     * The registration is not undone if the coroutine is cancelled.
     */
    suspend fun <T : Agent> waitForAgent(clazz: Class<T>): T? = suspendCancellableCoroutine<T?> { continuation ->
        registerAgentReadyListener(
            clazz,
            object : AgentReadyListener<T> {
                override fun onReady(agent: T) {
                    continuation.resume(agent)
                }

                override fun onFailed() {
                    // null here means the agent could not be obtained
                    continuation.resume(null)
                }
            })
    }

    /**
     * Null when there is no platform, no game session agent, or no session id.
     */
    /** The game play session id and the SDK type, as callers read them as properties. */
    val gamePlaySessionId: String?
        @JvmName("gamePlaySessionId") get() = getGamePlaySessionId()

    val gameSdkType: GameSdkType
        @JvmName("gameSdkType") get() = getGameSdkType()

    fun getGamePlaySessionId(): String? {
        // An empty session id is turned into null, the same as a missing platform or a missing
        // GameSession agent.
        return netflixPlatformProperty?.getAgentRepository()?.getAgent(GameSession::class.java)?.currentId()?.ifEmpty { null }
    }

    fun getGameSdkType(): GameSdkType {
        return when (GameSdkPlatform.ANDROID) {
            GameSdkPlatform.UNITY -> GameSdkType.Unity
            GameSdkPlatform.ANDROID -> GameSdkType.Android
            GameSdkPlatform.C -> GameSdkType.C
        }
    }
}
