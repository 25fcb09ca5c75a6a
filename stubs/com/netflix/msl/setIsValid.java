/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl;

/** MSL error (the library base under the name the exceptions use): an internal code and a message. */
public class setIsValid {
    private final int internalCode;
    private final String message;

    protected setIsValid(final int internalCode, final String message) {
        this.internalCode = internalCode;
        this.message = message;
    }

    public final int getInternalCode() { return internalCode; }

    public final String getMessage() { return message; }

    @Override
    public String toString() { return message; }
}
