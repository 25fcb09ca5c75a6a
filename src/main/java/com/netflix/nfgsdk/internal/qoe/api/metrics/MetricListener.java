package com.netflix.nfgsdk.internal.qoe.api.metrics;

/**
 * Interface for listening to metric events when they occur.
 */
public interface MetricListener {
    /**
     * Each callback receives the metric type of the tracker that started, stopped or reported.
     */
    void onStart(MetricType metric);
    void onStop(MetricType metric);
    void onReport(MetricType metric);
}
