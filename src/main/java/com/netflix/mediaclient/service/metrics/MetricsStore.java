package com.netflix.mediaclient.service.metrics;

/**
 * The metrics store the metrics listener and source speak of: a snapshot of its metrics, and its
 * state. No part of the code builds one, so they declare nothing.
 */
public final class MetricsStore {
    private MetricsStore() {
    }

    public interface Snapshot {
    }

    public interface State {
    }
}
