package com.netflix.nfgsdk.internal.qoe.api.navigation

/** Type of the trackers that follow a navigation level; it adds no members of its own. */
interface NavigationLevelTracker
