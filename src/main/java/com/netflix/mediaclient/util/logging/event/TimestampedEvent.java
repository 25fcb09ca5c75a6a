package com.netflix.mediaclient.util.logging.event;

/**
 * A logging event that knows when it was created; EventDropper drops the ones older than its limit.
 */
public interface TimestampedEvent {
    /** When the event was created, in wall-clock milliseconds. */
    long getCreatedTimeMs();
}
