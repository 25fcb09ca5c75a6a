package com.netflix.games.messaging.device

import com.netflix.games.messaging.impl.NotificationManager

/** The device's notification settings that a push registration sends. */
internal typealias DeviceInfo = NotificationManager
