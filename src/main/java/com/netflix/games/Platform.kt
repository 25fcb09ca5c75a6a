package com.netflix.games

/**
 * Configure the Platform where the NetflixGames SDK is integrated.
 */
internal enum class Platform {
    /**
     * When NetflixGames SDK is integrated in Android native-code.
     */
    ANDROID,

    /**
     * When NetflixGames SDK is integrated in Unity app or game.
     */
    UNITY,

    /**
     * Declared last, so its ordinal is 2. Reordering the entries changes every ordinal.
     */
    C,
}
