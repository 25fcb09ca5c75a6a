package com.netflix.nfgsdk.internal.sdknotification.agent

import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager
import com.netflix.nfgsdk.internal.sdknotification.model.SdkNotification

// The names SdkNotificationAgentImpl calls the platform, the user agent and its manager by.

internal fun NetflixPlatformImpl.getServiceManager(): AgentRepository = getAgentRepository()

/** The activities the SDK follows, of which the manager takes the current one. */
internal fun AgentRepository.getAppContainer(): AppStateTracker = getAppLifecycleState()

internal val UserAgent.isUserLoggedIn: Boolean get() = isUserLoggedIn()

internal fun SdkNotificationManager.addListener(source: SdkNotification) = enqueue(source)

/** A manager about to be replaced stops following the activities and showing. */
internal fun SdkNotificationManager.refresh() = release()
