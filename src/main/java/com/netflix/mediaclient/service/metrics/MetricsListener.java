package com.netflix.mediaclient.service.metrics;

/**
 * Interface defining events related to metrics.
 */
public interface MetricsListener {
    /**
     * Receives a metrics snapshot.
     *
     * @param snapshot metrics snapshot
     */
    void onSnapshot(MetricsStore.Snapshot snapshot);

    /**
     * Readiness check; what counts as ready is defined by each implementation.
     */
    boolean isReady();

    boolean hasMetric(String name);

    void reset();
}
