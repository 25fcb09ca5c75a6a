/*
 * Declares a manager that takes metrics as a prepared payload or as a report list, and creates
 * named handlers.
 */
package com.netflix.mediaclient.service.metrics.api.session;

import com.netflix.mediaclient.service.metrics.api.serialization.MetricsPayload;
import com.netflix.mediaclient.service.metrics.model.MetricReport;

import java.util.List;

public interface MetricsManager {
    void submit(MetricsPayload payload);

    /**
     * The wildcard lets callers pass a list of any MetricReport subtype.
     */
    void submit(List<? extends MetricReport> list);

    MetricsHandler createHandler(String name);
}
