package com.netflix.mediaclient.service.metrics.api.serialization;

/** A serialized metrics payload the metrics manager submits; no part of the code builds one. */
public interface MetricsPayload {
}
