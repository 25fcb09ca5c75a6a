/*
 * Engine contract beyond CrashReportingApi: a session id, a Context-based config, player-id
 * updates, a single config-change listener slot, and an initialize step that supplies token,
 * lifecycle and SDK config.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.config.SdkConfigAgent

interface CrashReporterCore : CrashReportingApi {
    val sessionId: String
    fun getConfig(context: Context): CrashReporterConfig
    fun updatePlayerId(playerId: String?)

    fun setConfigChangeListener(listener: ConfigChangeListener)

    fun initialize(context: Context, token: String, lifecycle: AppStateTracker, sdkConfigAgent: SdkConfigAgent)
}
