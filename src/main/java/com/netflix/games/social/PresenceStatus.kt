package com.netflix.games.social

/**
 * Represents the presence status of a user
 */
enum class PresenceStatus(val value: Int) {
    ONLINE(0), OFFLINE(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): PresenceStatus = when(value) {
            0 -> ONLINE
            else -> OFFLINE
        }
    }
}
