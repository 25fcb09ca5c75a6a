/*
 * Holds presence as nested nullable levels, from presence to app to game, so a gameId is reachable
 * only when every level is set; activeAt is kept untyped.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus

data class PresenceFields(
  val presence: Presence?
) : Fragment.Data {
  data class Presence(
    val status: PresenceStatus?,
    val app: App?,
    val activeAt: Any?
  )

  data class App(
    val game: Game?
  )

  data class Game(
    val gameId: Int,
    val title: String?
  )
}
