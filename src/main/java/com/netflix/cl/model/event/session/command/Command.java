package com.netflix.cl.model.event.session.command;

import com.netflix.cl.model.event.session.Session;

/**
 * A command the user gave, logged as a session.
 */
public abstract class Command extends Session {
}
