package com.netflix.mediaclient.service.metrics.api.session;

/** A named handler the metrics manager creates; no part of the code calls one. */
public interface MetricsHandler {
}
