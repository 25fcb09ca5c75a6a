/*
 * Status whose code is fixed at construction, plus a settable message and reported flag. Equality
 * comes from BaseStatus, so neither the message nor the flag affects equals or hashCode.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class NetflixStatus extends BaseStatus
{
    /**
     * Transient, so Java serialization of this Serializable status drops the error, and a
     * deserialized copy returns null from getError.
     */
    private transient com.netflix.cl.model.Error error;
    private String message;
    private boolean reported;
    
    public NetflixStatus(final StatusCode statusCode) {
        // Rejecting null here stops isError and isSuccess from failing later.
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }
        this.statusCode = statusCode;
    }
    
    public final com.netflix.cl.model.Error getError() {
        return this.error;
    }
    
    @Override
    public final String getMessage() {
        return this.message;
    }
    
    @Override
    public final boolean isReported() {
        return this.reported;
    }
    
    public final void setMessage(final String message) {
        this.message = message;
    }
    
    public final void setReported(final boolean reported) {
        this.reported = reported;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("NetflixStatus, ");
        // The message is not included, so two statuses with the same code print alike.
        sb.append(this.statusCode);
        return sb.toString();
    }
}
