/*
 * Status with a fixed code, a null message and isReported always false. Its package-private
 * constructor limits creation to this package.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class NetflixImmutableStatus extends BaseStatus
{
    /**
     * Accepts null, in which case isError and isSuccess throw NullPointerException.
     */
    NetflixImmutableStatus(final StatusCode statusCode) {
        this.statusCode = statusCode;
    }
    
    @Override
    public final String getMessage() {
        return null;
    }
    
    @Override
    public final boolean isReported() {
        return false;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("NetflixImmutableStatus, ");
        sb.append(this.statusCode);
        return sb.toString();
    }
}
