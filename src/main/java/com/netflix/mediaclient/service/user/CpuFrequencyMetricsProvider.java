package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.util.CpuFrequencyMetricsCollector;

/**
 * Holds a single shared instance of the {@link CpuFrequencyMetricsCollector}.
 */
public final class CpuFrequencyMetricsProvider {

    private static CpuFrequencyMetricsCollector collector;

    /**
     * Synchronized so that concurrent first calls build one collector; later calls ignore their
     * context and return it.
     */
    public static synchronized CpuFrequencyMetricsCollector getInstance(Context context) {
        if (collector == null) {
            collector = new CpuFrequencyMetricsCollector(context);
        }
        return collector;
    }
}
