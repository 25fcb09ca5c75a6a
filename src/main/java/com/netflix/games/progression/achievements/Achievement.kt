package com.netflix.games.progression.achievements

/**
 * One of the game's achievements, by [name], and whether the player has unlocked it.
 */
public data class Achievement(
    public val name: String,
    public val isUnlocked: Boolean,
)
