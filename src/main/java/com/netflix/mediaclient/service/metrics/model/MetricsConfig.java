package com.netflix.mediaclient.service.metrics.model;

/** A metric type the metrics interfaces name; no part of the code builds one, so it declares nothing. */
public interface MetricsConfig {
}
