package com.netflix.games

/**
 * The kind of game host the SDK runs in; NetflixPlatformProvider maps it to the CL GameSdkType.
 */
enum class GameSdkPlatform {
    UNITY,
    ANDROID,
    C
}
