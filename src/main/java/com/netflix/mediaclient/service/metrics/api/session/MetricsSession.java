/*
 * Declares a metrics session that is started and later updated with a MetricsConfig, can be
 * stopped, and reports whether it is active.
 */
package com.netflix.mediaclient.service.metrics.api.session;

import com.netflix.mediaclient.service.metrics.model.MetricsConfig;

public interface MetricsSession {
    void start(MetricsConfig config);

    void stop();

    boolean isActive();

    void update(MetricsConfig config);
}
