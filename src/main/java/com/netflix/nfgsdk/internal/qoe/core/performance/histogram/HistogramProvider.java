package com.netflix.nfgsdk.internal.qoe.core.performance.histogram;

import com.netflix.cl.model.HistogramBucket;

import java.util.List;
import java.util.Map;

/**
 * Interface for implementing classes that have histograms to provide to other classes.
 */
public interface HistogramProvider {
    /**
     * Provides the histograms as a Map
     *
     * @return - Map of HistogramBuckets by key
     */
    Map<String, List<HistogramBucket>> getHistograms();
}
