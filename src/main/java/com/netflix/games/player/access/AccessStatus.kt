package com.netflix.games.player.access

/** The state an access check leaves the player in, as the SDK's screens name it. */
typealias AccessStatus = AccessState
