package com.netflix.nfgsdk.internal.qoe.api.navigation

/** A screen that follows its render navigation level. */
typealias NavigationMetrics = NavigationLevelTracker
