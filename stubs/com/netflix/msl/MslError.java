/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl;

public class MslError extends setIsValid {
    public static final MslError PARSE_ERROR = new MslError(2, "Error parsing data.");
    public static final MslError AUTH_SCHEME_NOT_SUPPORTED = new MslError(3, "Entity authentication scheme not supported.");
    public static final MslError PUBLIC_KEY_NOT_FOUND = new MslError(4, "Public key not found.");
    public static final MslError PRIVATE_KEY_NOT_FOUND = new MslError(5, "Private key not found.");
    public static final MslError USERIDTOKEN_MASTERTOKEN_MISMATCH = new MslError(6, "User ID token master token serial number does not match master token serial number.");
    public static final MslError USERIDTOKEN_MASTERTOKEN_NULL = new MslError(7, "User ID token requires a master token.");
    public static final MslError USERIDTOKEN_MASTERTOKEN_NOT_FOUND = new MslError(8, "User ID token bound to an unknown master token.");
    public static final MslError USERIDTOKEN_NOT_FOUND = new MslError(9, "User ID token not found.");
    public static final MslError INVALID_USER_ID = new MslError(10, "Invalid user ID.");
    public static final MslError SERVICETOKEN_MASTERTOKEN_NOT_FOUND = new MslError(11, "Service token bound to an unknown master token.");
    public static final MslError SERVICETOKEN_USERIDTOKEN_NOT_FOUND = new MslError(12, "Service token bound to an unknown user ID token.");

    /**
     * Each error here has only a code and a message; MSL's MslError also gives each error a
     * response code.
     */
    protected MslError(final int internalCode, final String message) {
        super(internalCode, message);
    }
}
