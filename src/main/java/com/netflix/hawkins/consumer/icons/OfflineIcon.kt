package com.netflix.hawkins.consumer.icons

/** The offline icon: [SignalWifiOff]. */
typealias OfflineIcon = SignalWifiOff
