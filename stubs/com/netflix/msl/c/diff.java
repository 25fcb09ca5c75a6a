/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.c;

/** Error header: the error code, the internal code and the message the server sent. */
public class diff {
    private final Object errorCode;
    private final int internalCode;
    private final String message;

    public diff(final Object errorCode, final int internalCode, final String message) {
        this.errorCode = errorCode;
        this.internalCode = internalCode;
        this.message = message;
    }

    public final Object getMetric() { return errorCode; }

    public final int isValid() { return internalCode; }

    public final String diff() { return message; }
}
