package com.netflix.mediaclient.service.metrics;

/**
 * Interface defining API for metrics source.
 */
public interface MetricsSource {
    /**
     * Implementations decide what a refresh reloads; the result is read through getState.
     */
    void refresh();

    boolean hasMetric(String name);

    MetricsStore.State getState();
}
