package com.netflix.msl;

/**
 * The client's own MSL errors, besides the library's.
 */
public final class ExtendedMslError extends MslError {
    public static final MslError ESN_AUTH_SCHEME_NOT_SUPPORTED = new ExtendedMslError(1000, "Entity authentication scheme not supported for this ESN.");
    public static final MslError APPBOOT_TRUSTSTORE_ERROR = new ExtendedMslError(1001, "Appboot response carries no usable MSL trust store.");
    public static final MslError APPID_HMAC_ERROR = new ExtendedMslError(1002, "Unable to compute the application ID HMAC.");

    private ExtendedMslError(final int internalCode, final String message) {
        super(internalCode, message);
    }
}
