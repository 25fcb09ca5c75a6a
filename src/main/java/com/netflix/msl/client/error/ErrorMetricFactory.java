package com.netflix.msl.client.error;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorMessage;

/** error metric factory
 *
 *
 */
public final class ErrorMetricFactory {

    /**
     * Creates error metric for supported metrics.
     * returns null if no supported metric match.
     *
     */
    public static ErrorMetric create(
        ErrorMessage error, MslClient client) {

        // Read the fields of the error so that an incomplete error fails
        // here.
        error.getErrorCode();
        error.getErrorType();
        error.getData();
        error.getData().getInternalCode();

        // Each metric constructor checks the code again, so a new metric needs a branch here and a
        // matching ERROR_CODE in its class.
        if (error.getErrorCode() == EsnMigrationErrorMetric.ERROR_CODE) {
            return new EsnMigrationErrorMetric(error, client);
        } else if (error.getErrorCode() == StatefulCollectorErrorMetric.ERROR_CODE) {
            return new StatefulCollectorErrorMetric(error, client);
        } else if (error.getErrorCode() == EntityAuthRateLimitErrorMetric.ERROR_CODE) {
            return new EntityAuthRateLimitErrorMetric(error, client);
        } else {
            // Unsupported codes give null, so callers must check before calling report.
            return null;
        }

    }
}
