/*
 * Declares a receiver of MetricReport events whose enabled flag can be set alone or together with
 * a new MetricsConfig.
 */
package com.netflix.mediaclient.service.metrics.api;

import com.netflix.mediaclient.service.metrics.model.MetricReport;
import com.netflix.mediaclient.service.metrics.model.MetricsConfig;

public interface MetricsListener {
    void addEvent(MetricReport report);

    void setEnabled(boolean enabled);

    void configure(MetricsConfig config, boolean enabled);
}
