package com.netflix.nfgsdk.internal.sdknotification.core

/** The in-SDK notifications' agent (SdkNotificationAgentImpl), as GameFeaturesAgent names it. */
typealias SdkNotificationManager = com.netflix.nfgsdk.internal.sdknotification.agent.SdkNotificationAgentImpl
