/*
 * Handles error code 106030 by passing control to the client's handleError; the inherited
 * constructor rejects messages that carry any other code.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorMessage;

/** Error metric for error code 106030.
 *
 *
 */
final class StatefulCollectorErrorMetric extends BaseErrorMetric {

    StatefulCollectorErrorMetric(ErrorMessage error, MslClient client) {
        super(error, client);
    }

    static int ERROR_CODE = 106030;

    @Override
    final int getErrorCode() {
        return ERROR_CODE;
    }

    @Override
    public final void report() {
        client.handleError();
    }
}
