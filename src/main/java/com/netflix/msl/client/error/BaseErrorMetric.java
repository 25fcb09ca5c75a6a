/*
 * Base for error metrics that each accept only the one MSL error code they handle. The constructor
 * compares the message's code with the subclass's getErrorCode, reads the error's fields so an
 * incomplete message fails early, and then keeps the message and the client for report.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorMessage;

/**
 * base error metric.
 *
 *
 */
abstract class BaseErrorMetric implements ErrorMetric {
    protected MslClient client;
    private ErrorMessage error;

    BaseErrorMetric(ErrorMessage error, MslClient client) {

        if (error.getErrorCode() != getErrorCode()) {
            throw new IllegalArgumentException(
                "This class handle error code " + getErrorCode() +
                " and not " + error.getErrorCode());
        }
        // Read the fields of the error so that an incomplete error fails
        // here.
        error.getErrorCode();
        error.getErrorType();
        error.getData();
        error.getData().getInternalCode();
        this.error = error;
        this.client = client;
    }

    abstract int getErrorCode();
}
