package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.internal.headless.HeadlessCommand
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl
import kotlinx.coroutines.CoroutineDispatcher

/** The access and achievement commands' form of [HeadlessCommand]: their filters come from intentFilters(). */
internal abstract class Commands(tag: String) : HeadlessCommand(tag) {
    protected abstract fun intentFilters(): List<IntentFilter>

    override fun filters(): List<IntentFilter> = intentFilters()
}

/** The login commands' form of [HeadlessCommand]: filters as a property, onIntent for each broadcast. */
abstract class BroadcastCommandHandler(private val tag: String) {
    abstract val intentFilters: List<IntentFilter>

    abstract suspend fun onIntent(context: Context, platform: NetflixPlatform, intent: Intent)

    protected fun tag(): String = tag

    internal val command: HeadlessCommand = object : HeadlessCommand(tag) {
        override fun filters(): List<IntentFilter> = intentFilters

        override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) =
            onIntent(context, platform, intent)
    }
}

/** One step of [com.netflix.games.internal.HeadlessCommandsRunner]: registers its commands' receivers. */
internal class CommandsInitializer(private vararg val commands: HeadlessCommand) {
    fun initialize(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher) {
        commands.forEach { it.register(context, platform, dispatcher) }
    }
}

/** The commands in the build: sign-in and profiles, access, achievements, blob store, social. */
internal val StartDefaultCommandsInitializer = CommandsInitializer(
    LoginCommands.command,
    AccessCommands,
    AchievementCommands,
    com.netflix.games.internal.headless.BlobStoreCommands,
    com.netflix.games.internal.headless.SocialCommands,
)

// No command in the tree belongs to these four steps: they register nothing.
internal val HideHeadlessUICommandInitializer = CommandsInitializer()
internal val HeadlessDisplayCommandInitializer = CommandsInitializer()
internal val ReportingStateCommandInitializer = CommandsInitializer()
internal val ProfileSwitchReporterInitializer = CommandsInitializer()

internal val NetflixGames.Companion.instance: NetflixGames get() = NetflixGames.getInstance()

internal fun NetflixPlatform.agentProvider(): AgentRepository = (this as NetflixPlatformImpl).getAgentRepository()

internal val Status.isSucceeded: Boolean get() = isSuccess()

internal fun com.netflix.mediaclient.servicemgr.interface_.user.UserProfile.getUcid(): String = ucid

internal fun com.netflix.games.player.access.PlayerAccessEvent.getCurrent() = current

internal fun com.netflix.games.player.access.PlayerAccessInfo.getPlayerId(): String = playerId
