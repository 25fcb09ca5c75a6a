package com.netflix.games.social.network

/** The presence lookup of the given players. */
typealias PresenceRequest = PresenceSnapshot
