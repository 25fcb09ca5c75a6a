/*
 * Declares a handler that consumes Snapshot objects and reports whether it is enabled and whether
 * it holds a given key.
 */
package com.netflix.mediaclient.service.metrics.api;

import com.netflix.mediaclient.service.snapshot.Snapshot;

public interface SnapshotHandler {
    void handleSnapshot(Snapshot snapshot);

    boolean isEnabled();

    boolean containsKey(String key);
}
