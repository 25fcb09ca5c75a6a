/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.io;

@SuppressWarnings("serial")
public class MslEncoderException extends Exception {
    public MslEncoderException(final String message) { super(message); }

    public MslEncoderException(final String message, final Throwable cause) { super(message, cause); }
}
