/*
 * Suspending check of whether a lazy list needs scrolling for a target; the Object return follows
 * Kotlin's suspend calling form.
 */
package com.netflix.depp.impl.events;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;

public interface ScrollCheck {
    Object isScrollNeeded(LazyListState listState, Object target, Continuation<? super Boolean> continuation);
}
