package com.netflix.games

import dev.drewhamilton.poko.Poko

/**
 * A type that can either hold a success value or an error.
 *
 * @param Value The type of the success value.
 * @param Error The type of the error.
 */
public sealed interface Outcome<out Value : Any, out Error : Any> {
    /**
     * The success state of [Outcome].
     *
     * @param Value The type of the success value.
     * @property value The success value.
     */
    @Poko
    public class Success<Value : Any>(public val value: Value) : Outcome<Value, Nothing>

    /**
     * The error state of [Outcome].
     *
     * @param Error The type of the error.
     * @property error The error.
     */
    @Poko
    public class Failure<Error : Any>(
        public val error: Error,
    ) : Outcome<Nothing, Error>
}
