package com.netflix.nfgsdk.internal.qoe.impl.navigation

/** The navigation tracker's reporter: navigation levels through the client logger. */
typealias DefaultNavigationReporter = com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationLogger
