package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.sdknotification.DiffFlags
import com.netflix.nfgsdk.internal.sdknotification.SdkNotifications
import com.netflix.nfgsdk.internal.sdknotification.agent.SdkNotificationAgentImpl
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

// The names GameFeaturesAgent calls, in the form BaseAgent, the client context and DiffFlags
// declare them.

internal fun BaseAgent.getContext(): Context = context

internal fun BaseAgent.getAgentRepository(): AgentRepository = agentRepository

/** The context's providers: the SDK's UI API. */
internal val PlatformClientContext.providers: SdkUiApi get() = uiApi

internal val SdkUiApi.gamesMenuButtonInfoProvider: GameMenuButtonInfoProvider get() = getGamesMenuButtonInfoProvider()

internal fun DiffFlags.isEnabled(): Boolean = isEnabled

/** Starts the in-SDK notifications ([SdkNotificationAgentImpl.register]). */
internal fun SdkNotificationAgentImpl.initialize(userAgent: UserAgent, infoProvider: GameMenuButtonInfoProvider, socialEnabled: Boolean) {
    register(userAgent, infoProvider, socialEnabled)
    SdkNotifications.running = true
}

internal fun SdkNotificationAgentImpl.update(reason: String, socialEnabled: Boolean) = setUp(reason, socialEnabled)

/** Waits until the agent's start has ended (AchievementCommands). */
suspend fun awaitAgentReady(agent: Agent) = agent.awaitAgentStatus()
