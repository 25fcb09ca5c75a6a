package com.netflix.msl;

import android.util.Base64;

/**
 * Key Set ID information.
 */
public class KeySetId {
    /** Key Set ID. */
    private final String keySetId;
    /** Key Set ID bytes. */
    private final byte[] keySetIdBytes;

    /**
     * Create a new key set ID from its Base64 form.
     * 
     * @param keyId Base64-encoded key set ID.
     * @throws IllegalStateException if the key set ID is empty.
     */
    public KeySetId(final String keyId) {
        // Reject null and whitespace-only text before decoding, so an empty ID never reaches
        // Base64.
        if (keyId == null || "".equals(keyId.trim()))
            throw new IllegalStateException("Key Set ID can not be empty!");
        this.keySetId = keyId;
        // Malformed Base64 makes decode throw IllegalArgumentException, not IllegalStateException;
        // text decoding to zero bytes is rejected below.
        this.keySetIdBytes = Base64.decode(this.keySetId, Base64.DEFAULT);
        if (keySetIdBytes == null || keySetIdBytes.length == 0)
            throw new IllegalStateException("Key Set ID can not be empty!");
    }

    /**
     * Create a new key set ID from its raw bytes.
     * 
     * @param keyId key set ID bytes.
     * @throws IllegalStateException if the key set ID is empty.
     */
    public KeySetId(final byte[] keyId) {
        // The array is kept as given, not copied, so later changes by the caller show through
        // getKeySetIdBytes().
        this.keySetIdBytes = keyId;
        if (keySetIdBytes == null || keySetIdBytes.length == 0)
            throw new IllegalStateException("Key Set ID can not be empty!");
        // NO_WRAP keeps the text on one line; the string constructor instead keeps the caller's
        // text unchanged, so equal bytes may have differing text.
        this.keySetId = Base64.encodeToString(keySetIdBytes, Base64.NO_WRAP);
    }

    /**
     * @return the key set ID.
     */
    public final String getKeySetId() {
        return keySetId;
    }

    /**
     * @return the key set ID bytes.
     */
    public final byte[] getKeySetIdBytes() {
        // Returns the stored array itself; writes to it change this ID.
        return keySetIdBytes;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("KeyId").append('{')
                .append(keySetId).append('}');
        return sb.toString();
    }
}
