package com.netflix.cl.model.event.discrete;

/**
 * A discrete event about a tracked item, such as a push notification.
 */
public abstract class DiscreteEventTracked extends DiscreteEvent {
}
