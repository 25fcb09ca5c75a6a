/*
 * Tracks a three-state availability flag that starts as UNKNOWN; once it reaches AVAILABLE it
 * never leaves, because neither setter moves away from AVAILABLE.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * Convenience class ensuring valid switching between states.
 */
internal class Availability {
    enum class State {
        UNKNOWN,
        NOT_AVAILABLE,
        AVAILABLE
    }

    private var state: State = State.UNKNOWN

    val isAvailable: Boolean
        get() = state == State.AVAILABLE

    /**
     * A false report can move UNKNOWN to NOT_AVAILABLE, and a later true report can still upgrade
     * it; reports made after AVAILABLE are ignored.
     */
    fun setAvailability(isAvailable: Boolean) {
        if (state == State.AVAILABLE) {
            return
        }
        state = if (isAvailable) {
            State.AVAILABLE
        } else {
            State.NOT_AVAILABLE
        }
    }

    fun markAvailable() {
        if (state != State.AVAILABLE) {
            state = State.AVAILABLE
        }
    }

    val isUnknown: Boolean
        get() = state == State.UNKNOWN

    val isUnknownOrAvailable: Boolean
        get() = state == State.UNKNOWN || state == State.AVAILABLE
}
