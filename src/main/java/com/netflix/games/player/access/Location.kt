package com.netflix.games.player.access

/**
 * Where the Netflix access button is placed on the screen.
 */
public enum class Location {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight,
}
