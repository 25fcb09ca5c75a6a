package com.netflix.msl.client.error;

/** A metric reported for an MSL error.
 *
 *
 */
public interface ErrorMetric {

    /**
     * Reports this metric.
     */
    void report();
}
