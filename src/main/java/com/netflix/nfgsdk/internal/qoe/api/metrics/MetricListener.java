package com.netflix.nfgsdk.internal.qoe.api.metrics;

/**
 * Interface for listening to metric events when they occur.
 */
public interface MetricListener {
    /**
     * Each callback receives the metric affected by a set, diff or put.
     */
    void onSet(Metric metric);
    void onDiff(Metric metric);
    void onPut(Metric metric);
}
