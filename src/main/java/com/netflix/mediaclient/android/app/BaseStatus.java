/*
 * Base for Status implementations. It holds a status code and an optional cause, answers isError
 * and isSuccess from the code, and defines equality and hashing by the identity of code and cause.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class BaseStatus implements Status
{
    /**
     * Set only through setCause or setCauseFrom; null until one of them stores a value.
     */
    private Throwable cause;
    protected StatusCode statusCode;
    
    @Override
    public final StatusCode getStatusCode() {
        return this.statusCode;
    }
    
    @Override
    public final boolean isError() {
        // Throws NullPointerException if a subclass left statusCode null.
        return this.statusCode.isError();
    }
    
    @Override
    public final boolean isSuccess() {
        return this.statusCode.isSuccess();
    }
    
    public final void setCauseFrom(final VolleyError volleyError) {
        // Stores the VolleyError's own cause, not the error itself, so this can be null and then
        // overwrites any earlier cause.
        this.cause = volleyError.getCause();
    }
    
    public final void setCause(final Throwable cause) {
        // A null argument leaves any earlier cause in place.
        if (cause != null) {
            // The rendered stack trace is not used further.
            final StringWriter writer = new StringWriter();
            cause.printStackTrace(new PrintWriter(writer));
            this.cause = cause;
        }
    }
    
    public final Throwable getCause() {
        return this.cause;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseStatus)) {
            return false;
        }
        final BaseStatus other = (BaseStatus) o;
        // Compares references, not equals, and ignores subclass fields such as message and
        // reported. A NetflixStatus and a NetflixImmutableStatus with the same code object and no
        // cause are therefore equal.
        if (this.statusCode != other.statusCode) {
            return false;
        }
        return this.cause == other.cause;
    }
    
    @Override
    public int hashCode() {
        // Identity hashes match the reference checks in equals. A null cause adds 0, giving 31 *
        // identityHashCode(code).
        return 31 * System.identityHashCode(this.statusCode) + System.identityHashCode(this.cause);
    }
}
