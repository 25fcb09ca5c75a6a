package com.netflix.nfgsdk.internal.session

import com.netflix.mediaclient.service.Agent

/**
 * The agent that holds the current game play session; NetflixPlatformProvider reads its id for
 * CL events.
 */
interface GameSessionAgent : Agent {
    fun getGamePlaySessionId(): String?
}
