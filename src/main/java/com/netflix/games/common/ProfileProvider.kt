package com.netflix.games.common

/** Whether the player whose work is being done is still the selected one. */
internal fun interface ProfileProvider {
    fun isProfileSelected(): Boolean
}
