package com.netflix.games.player.profiles

/** A profile asked for by the profile repository: the player's id. */
data class ProfileKey(val playerId: String)
