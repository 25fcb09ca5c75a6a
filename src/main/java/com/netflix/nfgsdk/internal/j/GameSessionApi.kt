/*
 * Declares the game session service contract, which is also an event handler and agent: session
 * id, activity, availability, reset and suspending game info lookup.
 */
package com.netflix.nfgsdk.internal.j

import com.netflix.games.player.access.EventHandler
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameInfo

interface GameSessionApi: EventHandler, Agent {

  fun currentId(): String

  fun isActive(): Boolean

  suspend fun fetchGameInfo(id: String): GameInfo

  fun isAvailable(): Boolean

  fun reset()

  companion object
}
