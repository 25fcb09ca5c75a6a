package com.netflix.games.social.ui.models

/**
 * A social player's presence as the screens show it; NA when nothing is known.
 */
enum class Availability {
    Available,
    Away,
    NA,
}
