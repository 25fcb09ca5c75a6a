package com.netflix.nfgsdk.internal.sdknotification.model

import com.netflix.nfgsdk.internal.sdknotification.provider.NotificationProvider

/** A source of in-SDK notifications as SdkNotificationManager queues and shows them. */
typealias SdkNotification = NotificationProvider
