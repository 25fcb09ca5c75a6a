/*
 * Two termination kinds, with no fields or behavior.
 */
package com.netflix.cl.model.game;

public enum TerminationType {
    crash,
    oom
}
