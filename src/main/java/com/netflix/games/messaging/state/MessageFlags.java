/*
 * Four read-only boolean flags: pinned, muted, urgent and dismissed.
 */
package com.netflix.games.messaging.state;

public interface MessageFlags {
    boolean isPinned();
    boolean isMuted();
    boolean isUrgent();
    boolean isDismissed();
}
