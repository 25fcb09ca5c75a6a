package com.netflix.nfgsdk.internal.sdknotification

/** Whether the in-SDK notifications are on (DiffFlags), as GameFeaturesAgent names it. */
typealias SdkNotificationFeature = DiffFlags
