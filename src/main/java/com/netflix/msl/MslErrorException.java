package com.netflix.msl;

/**
 * <p>A checked exception carrying an MSL error.</p>
 */
@SuppressWarnings("serial")
public class MslErrorException extends Exception {

    /**
     * Create a new error exception for the given MSL error.
     *
     * @param error the error; may be null.
     */
    public MslErrorException(final com.netflix.msl.c.diff error) {
        // A null error gives an empty message; otherwise the message joins three fields of the
        // error, and the error is kept for getMetric().
        super((error == null) ? "" : error.getMetric() + ": " + error.isValid() + " (" + error.diff() +")");
        this.diff = error;
    }

    /**
     * @return the error.
     */
    public final com.netflix.msl.c.diff getMetric() {
        return diff;
    }

    /** Error. */
    private com.netflix.msl.c.diff diff;
}
