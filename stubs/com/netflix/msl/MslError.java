/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl;

public class MslError extends setIsValid {
    public static final MslError PARSE_ERROR = new MslError(2, "Error parsing data.");
    public static final MslError AUTH_SCHEME_NOT_SUPPORTED = new MslError(3, "Entity authentication scheme not supported.");
    public static final MslError PUBLIC_KEY_NOT_FOUND = new MslError(4, "Public key not found.");
    public static final MslError PRIVATE_KEY_NOT_FOUND = new MslError(5, "Private key not found.");

    protected MslError(final int internalCode, final String message) {
        super(internalCode, message);
    }
}
