package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

/**
 * An event with a duration: Logger.startSession opens it and gives it its id, and a SessionEnded
 * closes it.
 */
public abstract class Session extends Event {
    /**
     * An exclusive session can be found by its type name while it is open.
     */
    public boolean isExclusive() {
        return false;
    }
}
