package com.netflix.nfgsdk.internal.qoe.impl.navigation

/** A NetflixActivity's render navigation level session. */
typealias RenderSessionTracker = com.netflix.nfgsdk.internal.qoe.logging.tracking.RenderNavigationLevelTracker
