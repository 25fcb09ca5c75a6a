/*
 * Registers debug-only command initializers and an automation event handler for the game's
 * context, and does nothing in release builds. The runner is a CoroutineScope whose default
 * context is Dispatchers.IO named HeadlessCommandsInitializer, but the initializers are handed
 * Dispatchers.IO directly.
 */
package com.netflix.games.internal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.games.internal.commands.HeadlessDisplayCommandInitializer
import com.netflix.games.internal.commands.HideHeadlessUICommandInitializer
import com.netflix.games.internal.commands.ProfileSwitchReporterInitializer
import com.netflix.games.internal.commands.ReportingStateCommandInitializer
import com.netflix.games.internal.commands.StartDefaultCommandsInitializer
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.util.BuildConfig
import com.netflix.nfgsdk.internal.eventHandlers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class HeadlessCommandsRunner(
    private val context: Context,
    private val platform: NetflixPlatform,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("HeadlessCommandsInitializer")
) : CoroutineScope {

    // Only runs in debug builds or under Robolectric.
    fun runInitializers() {
        // TextUtils.equals accepts null on either side, so a missing fingerprint just fails the
        // Robolectric test instead of throwing.
        if (BuildConfig.isDebug(context) || TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            // Initializers run one after another in list order. Calling runInitializers again
            // repeats every initialize call and adds another AutomationEventHandler.
            initializers.forEach { it.initialize(context, platform, Dispatchers.IO) }
            // Automation tests hear the game's access and UI events as broadcasts.
            com.netflix.nfgsdk.internal.GameAppContext.getInstance(context).eventHandlers()
                .addHandler(com.netflix.games.player.access.automation.AutomationEventHandler(context))
        }
    }

    companion object {
        /**
         * This list lives in the companion, so every runner instance shares it.
         */
        private var initializers = listOf(
            StartDefaultCommandsInitializer,
            HideHeadlessUICommandInitializer,
            HeadlessDisplayCommandInitializer,
            ReportingStateCommandInitializer,
            ProfileSwitchReporterInitializer
        )
    }
}
