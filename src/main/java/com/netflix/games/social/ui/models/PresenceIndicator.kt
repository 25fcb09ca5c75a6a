package com.netflix.games.social.ui.models

/** The presence dot shown beside a player: the player's [Availability]. */
typealias PresenceIndicator = Availability
