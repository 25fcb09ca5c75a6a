package com.netflix.mediaclient.ui.gdp

import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.models.GameTrackingInfo

// The client logging and the tracking info under the names the game detail page uses.

/** The page was shown, with the game's play or install button. */
internal fun DiscoveryClImpl.gdpImpressed(trackingInfo: GameTrackingInfo, isInstalled: Boolean) {
    logGameDetailsView(trackingInfo)
    logLaunchOrInstallPresented(trackingInfo, isInstalled)
}

/** The play (installed) or install button was tapped. */
internal fun DiscoveryClImpl.gamePlayed(trackingInfo: GameTrackingInfo, isInstalled: Boolean) =
    logLaunchOrInstallSelected(trackingInfo, isInstalled)
