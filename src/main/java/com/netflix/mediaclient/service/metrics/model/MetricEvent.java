/*
 * Empty marker interface that declares no methods for metric event types.
 */
package com.netflix.mediaclient.service.metrics.model;

public interface MetricEvent {
}
