package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Session;

/**
 * A user or system action. Only one action of a type is open at a time, so it can be ended by its
 * type name (ExtLogger.endExclusiveAction).
 */
public abstract class Action extends Session {
    @Override
    public boolean isExclusive() {
        return true;
    }
}
