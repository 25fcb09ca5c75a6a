package com.netflix.nfgsdk.internal.sdknotification.core

import com.netflix.nfgsdk.internal.sdknotification.agent.SdkNotificationAgentImpl

/**
 * The in-SDK notifications as GameFeaturesAgent starts them (its menu button step, initialize) and
 * sets them up again once social is enabled (update): the notification agent.
 */
typealias SdkNotificationManager = SdkNotificationAgentImpl
