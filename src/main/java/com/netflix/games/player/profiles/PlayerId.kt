/*
 * An inline wrapper for a player id string. Because the constructor is internal, outside callers
 * go through parse. parse rejects blank or whitespace-only input, and keeps any other input as
 * given, without trimming.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Outcome

@JvmInline
value class PlayerId internal constructor(val value: String) {
    sealed interface ParseError {
        data object Blank : ParseError
    }

    companion object {
        @JvmStatic
        fun parse(input: String): Outcome<PlayerId, ParseError> {
            return when {
                input.isBlank() -> Outcome.Failure(ParseError.Blank)
                else -> Outcome.Success(PlayerId(input))
            }
        }
    }
}
