package com.netflix.msl;

/**
 * <p>The base exception class for MSL checked exceptions.</p>
 */
@SuppressWarnings("serial")
public class MslException extends Exception {
    /** MSL error. */
    private final setIsValid getMetric;

    /** Attached {@code com.netflix.msl.i.diff} data. */
    private com.netflix.msl.i.diff set = null;
    /** Attached {@code com.netflix.msl.d.putMetric} data. */
    private com.netflix.msl.d.putMetric diff = null;
    /** Attached {@code com.netflix.msl.i.getMetrics} data. */
    private com.netflix.msl.i.getMetrics CompositeMetrics = null;
    /** Attached {@code com.netflix.msl.j.putMetric} data. */
    private com.netflix.msl.j.putMetric putMetric = null;
    /** Message ID. */
    private Long equals = null;

    /**
     * Create a new MSL exception with the specified MSL error.
     *
     * @param error the error.
     */
    public MslException(final setIsValid error) {
        super(String.valueOf(error));
        // Stored without a null check; MslUserIdTokenException passes null here.
        this.getMetric = error;
    }

    /**
     * Create a new MSL exception with the specified MSL error and additional
     * message.
     *
     * @param error the error.
     * @param msg the additional message.
     */
    public MslException(final setIsValid error, final String msg) {
        super(String.valueOf(error) + " [" + msg + "]");
        this.getMetric = error;
    }

    /**
     * Create a new MSL exception with the specified MSL error and nested
     * exception.
     *
     * @param error the error.
     * @param cause the nested cause.
     */
    public MslException(final setIsValid error, final Throwable cause) {
        super(String.valueOf(error), cause);
        this.getMetric = error;
    }

    /**
     * Create a new MSL exception with the specified MSL error, additional
     * message, and nested exception.
     *
     * @param error the error.
     * @param msg the additional message.
     * @param cause the nested cause.
     */
    public MslException(final setIsValid error, final String msg, final Throwable cause) {
        super(String.valueOf(error) + " [" + msg + "]", cause);
        this.getMetric = error;
    }

    /**
     * <p>Attach the given data to this exception.</p>
     * 
     * <p>Does nothing if {@code com.netflix.msl.i.diff} or
     * {@code com.netflix.msl.d.putMetric} data is already set anywhere in the
     * exception chain.</p>
     * 
     * @param masterToken the data to attach.
     * @return this.
     */
    public MslException set(final com.netflix.msl.i.diff masterToken) {
        // First attached wins: i.diff and d.putMetric share this check, so once either is on this
        // exception or any MslException cause, both setters do nothing. The chain walk stops at
        // the first cause that is not an MslException.
        if (getMetric() == null && CompositeMetrics() == null)
            set = masterToken;
        return this;
    }

    /**
     * <p>Attach the given data to this exception.</p>
     * 
     * <p>Does nothing if {@code com.netflix.msl.i.diff} or
     * {@code com.netflix.msl.d.putMetric} data is already set anywhere in the
     * exception chain.</p>
     * 
     * @param user the data to attach.
     * @return this.
     */
    public MslException putMetric(final com.netflix.msl.d.putMetric user) {
        // Same shared check as set(i.diff); a null argument leaves the field null, so a later call
        // may still attach.
        if (getMetric() == null && CompositeMetrics() == null)
            diff = user;
        return this;
    }

    /**
     * <p>Attach the given data to this exception.</p>
     * 
     * <p>Does nothing if {@code com.netflix.msl.i.getMetrics} or
     * {@code com.netflix.msl.j.putMetric} data is already set anywhere in the
     * exception chain.</p>
     * 
     * @param entity the data to attach.
     * @return this.
     */
    public MslException getMetric(final com.netflix.msl.i.getMetrics entity) {
        // getMetrics and j.putMetric share this check the same way, independent of the
        // i.diff/d.putMetric pair.
        if (diff() == null && putMetric() == null)
            CompositeMetrics = entity;
        return this;
    }
    
    /**
     * <p>Attach the given data to this exception.</p>
     * 
     * <p>Does nothing if {@code com.netflix.msl.i.getMetrics} or
     * {@code com.netflix.msl.j.putMetric} data is already set anywhere in the
     * exception chain.</p>
     * 
     * @param keyRequestData the data to attach.
     * @return this.
     */
    public MslException diff(final com.netflix.msl.j.putMetric keyRequestData) {
        // Same shared check as getMetric(getMetrics).
        if (diff() == null && putMetric() == null)
            putMetric = keyRequestData;
        return this;
    }
    
    /**
     * <p>Set the message ID.</p>
     * 
     * <p>Does nothing if a message ID is already set anywhere in the
     * exception chain.</p>
     * 
     * @param messageId the message ID.
     * @return this.
     * @throws IllegalArgumentException if the message ID is outside the range
     *         from 0 to 2^53.
     */
    public MslException set(final long messageId) {
        // 9007199254740992 is 2^53, so 0 and 2^53 are both accepted, while -1 and 2^53 + 1 throw.
        // The check runs before the chain lookup, so a bad ID throws even if one is already set.
        if (messageId < 0 || messageId > 9007199254740992L)
            throw new IllegalArgumentException("Message ID " + messageId + " is outside the valid range.");

        // Look for a message ID anywhere in the exception chain; only set it on
        // this exception if none was found.
        MslException rootException = this;
        Long currentValue = this.equals;
        // Walk the causes while no ID is found. Example: this has no ID and its MslException cause
        // holds 5; set(7) finds 5 and leaves this without an ID.
        while (currentValue == null) {
            final Throwable cause = rootException.getCause();
            // An ID below a cause that is not an MslException is never seen, so this exception may
            // get its own ID.
            if (cause == null || !(cause instanceof MslException)) break;
            rootException = (MslException)cause;
            currentValue = rootException.equals;
        }
        if (currentValue == null)
            this.equals = messageId;
        return this;
    }

    /**
     * Find the first {@code com.netflix.msl.i.diff} data in the exception
     * chain, starting with this object.
     * 
     * @return the data or null if not found.
     */
    private com.netflix.msl.i.diff getMetric() {
        // Returns the value nearest to this exception; deeper causes are reached only when every
        // exception above them holds null.
        MslException e = this;
        do {
            com.netflix.msl.i.diff masterToken = e.set;
            if (masterToken != null)
                return masterToken;
            final Throwable cause = e.getCause();
            if (cause == null || !(cause instanceof MslException))
                return null;
            e = (MslException)cause;
        } while (true);
    }
    
    /**
     * Find the first {@code com.netflix.msl.d.putMetric} data in the
     * exception chain, starting with this object.
     * 
     * @return the data or null if not found.
     */
    private com.netflix.msl.d.putMetric CompositeMetrics() {
        // Same walk as above; it ends at the first cause that is not an MslException.
        MslException e = this;
        do {
            com.netflix.msl.d.putMetric user = e.diff;
            if (user != null)
                return user;
            final Throwable cause = e.getCause();
            if (cause == null || !(cause instanceof MslException))
                return null;
            e = (MslException)cause;
        } while (true);
    }
    
    /**
     * Find the first {@code com.netflix.msl.i.getMetrics} data in the
     * exception chain, starting with this object.
     * 
     * @return the data or null if not found.
     */
    private com.netflix.msl.i.getMetrics diff() {
        // Same walk, for getMetrics data.
        MslException e = this;
        do {
            com.netflix.msl.i.getMetrics metrics = e.CompositeMetrics;
            if (metrics != null)
                return metrics;
            final Throwable cause = e.getCause();
            if (cause == null || !(cause instanceof MslException))
                return null;
            e = (MslException)cause;
        } while (true);
    }

    /**
     * Find the first {@code com.netflix.msl.j.putMetric} data in the
     * exception chain, starting with this object.
     * 
     * @return the data or null if not found.
     */
    private com.netflix.msl.j.putMetric putMetric() {
        // Same walk, for j.putMetric data.
        MslException e = this;
        do {
            com.netflix.msl.j.putMetric keyRequestData = e.putMetric;
            if (keyRequestData != null)
                return keyRequestData;
            final Throwable cause = e.getCause();
            if (cause == null || !(cause instanceof MslException))
                return null;
            e = (MslException)cause;
        } while (true);
    }
}
