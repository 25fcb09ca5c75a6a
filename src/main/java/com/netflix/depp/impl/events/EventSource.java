package com.netflix.depp.impl.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * An interface for implementing an object that can take emitted items and broadcast them via
 * a shared flow.
 * <p>
 * Since we're emitting objects to the flow we don't have a type on the data.
 */
public interface EventSource {

    /**
     * emit suspends like a Kotlin suspend function, and events() exposes the same stream to every
     * collector.
     */
    Object emit(Object event, Continuation<? super Unit> continuation);
    SharedFlow<Object> events();

}
