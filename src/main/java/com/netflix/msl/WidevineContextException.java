package com.netflix.msl;

/**
 * <p>Widevine context exception.</p>
 */
@SuppressWarnings("serial")
public class WidevineContextException extends MslInternalException {

    /**
     * Create a new Widevine context exception with the specified additional
     * message, detail and nested exception.
     * 
     * @param msg the additional message.
     * @param detail the detail text.
     * @param cause the nested cause.
     */
    public WidevineContextException(final String msg, final String detail, final Throwable cause) {
        // The detail is not added to the message passed up; it is kept only in the field below.
        super(msg, cause);
        this.set = detail;
    }
    
    /** Detail. */
    private final String set;
}
