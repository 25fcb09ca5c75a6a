package com.netflix.msl;

import android.util.Base64;

/**
 * Key Set ID information.
 */
public class CompositeMetrics {
    /** Key Set ID. */
    private final String putMetric;
    /** Key Set ID bytes. */
    private final byte[] set;

    /**
     * Create a new key set ID from its Base64 form.
     * 
     * @param keyId Base64-encoded key set ID.
     * @throws IllegalStateException if the key set ID is empty.
     */
    public CompositeMetrics(final String keyId) {
        // Reject null and whitespace-only text before decoding, so an empty ID never reaches
        // Base64.
        if (keyId == null || "".equals(keyId.trim()))
            throw new IllegalStateException("Key Set ID can not be empty!");
        this.putMetric = keyId;
        // Malformed Base64 makes decode throw IllegalArgumentException, not IllegalStateException;
        // text decoding to zero bytes is rejected below.
        this.set = Base64.decode(this.putMetric, Base64.DEFAULT);
        if (set == null || set.length == 0)
            throw new IllegalStateException("Key Set ID can not be empty!");
    }

    /**
     * Create a new key set ID from its raw bytes.
     * 
     * @param keyId key set ID bytes.
     * @throws IllegalStateException if the key set ID is empty.
     */
    public CompositeMetrics(final byte[] keyId) {
        // The array is kept as given, not copied, so later changes by the caller show through
        // set().
        this.set = keyId;
        if (set == null || set.length == 0)
            throw new IllegalStateException("Key Set ID can not be empty!");
        // NO_WRAP keeps the text on one line; the string constructor instead keeps the caller's
        // text unchanged, so equal bytes may have differing text.
        this.putMetric = Base64.encodeToString(set, Base64.NO_WRAP);
    }

    /**
     * @return the key set ID.
     */
    public final String putMetric() {
        return putMetric;
    }

    /**
     * @return the key set ID bytes.
     */
    public final byte[] set() {
        // Returns the stored array itself; writes to it change this ID.
        return set;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("KeyId").append('{')
                .append(putMetric).append('}');
        return sb.toString();
    }
}
