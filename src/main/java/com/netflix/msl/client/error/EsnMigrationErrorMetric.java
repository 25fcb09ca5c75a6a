/*
 * Handles error code 106046 by asking the client's delegate to request an ESN migration when
 * possible, rather than logging anything itself.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorMessage;

/**
 * <p> ESN error metric.</p>
 *
 *
 */
final class EsnMigrationErrorMetric extends BaseErrorMetric {

    EsnMigrationErrorMetric(ErrorMessage error, MslClient client) {
        super(error, client);
    }

    static int ERROR_CODE = 106046;

    @Override
    final int getErrorCode() {
        return ERROR_CODE;
    }

    @Override
    public final void report() {
        client.getDelegate().requestEsnMigrationWhenPossible();
    }
}
