package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.event.Event;

/**
 * An event that happens at one point in time, logged with Logger.logEvent.
 */
public abstract class DiscreteEvent extends Event {
}
