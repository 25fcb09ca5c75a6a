/*
 * Single suspending yes-or-no check, delivered through a Kotlin Continuation.
 */
package com.netflix.games.checks;

import kotlin.coroutines.Continuation;

public interface Checker {
    Object check(Continuation<? super Boolean> continuation);
}
